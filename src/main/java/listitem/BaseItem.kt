package listitem

/** A list row: a date-header [tag] row when [data] is null, else a record row. */
open class BaseItem<T>(val tag: String, val data: T?)

package model

/** A payment of the user as the pay backend lists it (pay/records); [money] in yuan. */
class PayRecord(val desc: String = "", val time: String = "", val money: String = "")

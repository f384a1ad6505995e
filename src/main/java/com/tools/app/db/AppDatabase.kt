/*
 * Declares the Room database over six entity tables, with Converters for set-valued columns, and
 * exposes one DAO per table through a single instance built lazily on the first getInstance call.
 */
package com.tools.app.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tools.app.App

/**
 * version stays 1 with no migrations and no exported schema; Room refuses to open an existing file
 * whose schema no longer matches, so any entity change needs a version bump and a migration.
 */
@Database(
    entities = [Translate::class, ChatMessage::class, DocTranslation::class, PicTranslation::class,
        PhraseGroup::class, Translate7::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun translateDao(): TranslateDao
    abstract fun chatDao(): ChatDao
    abstract fun docTranslationDao(): DocTranslationDao
    abstract fun picTranslationDao(): PicTranslationDao
    abstract fun phraseGroupDao(): PhraseGroupDao
    abstract fun dao(): Translate7Dao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** Built on first use; the screens query on the main thread. */
        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases, and @Volatile makes the stored instance visible to the
            // unlocked first check.
            instance ?: Room.databaseBuilder(App.instance, AppDatabase::class.java, "translate.db")
                .allowMainThreadQueries()
                .build().also { instance = it }
        }
    }
}

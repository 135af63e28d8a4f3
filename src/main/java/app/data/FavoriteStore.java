/*
 * Keeps favourites in one table keyed by recipe id. It can read all rows, check one id, and insert
 * or delete one row. Reads pass the pooled statement straight to query, while writes compile the
 * SQL and copy the pooled bindings into the compiled statement. Each call closes the shared helper
 * at its end, so the next call reopens the database. FavoriteStoreInstance is the exception: it
 * holds one database handle open until its own close is called.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import app.model.FavoriteRecipe;
import app.recipe.Recipe;
import app.statement.PooledStatement;

/**
 * The user's favourite recipes, in a small SQLite database; every query runs through a pooled
 * statement with its values bound as parameters, and closes the database when it is done.
 */
public class FavoriteStore {

    private final SupportSQLiteOpenHelper helper;

    public FavoriteStore(Context context) {
        // Version 1 of favorites.db. onCreate makes the table the first time the file is opened.
        // onUpgrade does nothing, so raising the version would leave the table as it is.
        helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name("favorites.db")
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // id is the primary key, so the table holds at most one row per recipe id.
                        db.execSQL("CREATE TABLE favorite (id TEXT PRIMARY KEY, title TEXT, category_name TEXT, image TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    /**
     * Gets a pooled statement with one argument slot per value. Value i is bound at index i + 1,
     * because SQLite parameters count from 1. With no values nothing is bound.
     */
    private static PooledStatement statement(String sql, String... values) {
        PooledStatement statement = PooledStatement.obtain(sql, values.length);
        for (int i = 0; i < values.length; i++) {
            statement.bindString(i + 1, values[i]);
        }
        return statement;
    }

    private void write(String sql, String... values) {
        PooledStatement statement = statement(sql, values);
        // try-with-resources closes the compiled statement before finally runs. Its close may
        // throw IOException, which is rethrown unchecked.
        try (SupportSQLiteStatement compiled = helper.getWritableDatabase().compileStatement(sql)) {
            // Copies the bindings made in statement() into the freshly compiled statement, which
            // has none of its own.
            statement.bindTo(compiled);
            compiled.execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // The statement returns to the pool and the helper is closed whether execute succeeded
            // or threw.
            statement.release();
            helper.close();
        }
    }

    /** The favourites in the order they were added. */
    public List<FavoriteRecipe> getFavorites() {
        List<FavoriteRecipe> favorites = new ArrayList<>();
        // Nothing to bind, so the pooled statement is obtained with zero argument slots.
        PooledStatement statement = statement("SELECT id, title, category_name, image FROM favorite ORDER BY rowid");
        // The pooled statement itself is the query. The cursor is closed before the finally block
        // releases the statement and closes the helper.
        try (Cursor cursor = helper.getWritableDatabase().query(statement)) {
            while (cursor.moveToNext()) {
                FavoriteRecipe favorite = new FavoriteRecipe();
                // Columns are read by position, so they must follow the order of the SELECT list.
                favorite.setId(cursor.getString(0));
                favorite.setTitle(cursor.getString(1));
                favorite.setCategoryName(cursor.getString(2));
                favorite.setImage(cursor.getString(3));
                favorites.add(favorite);
            }
        } finally {
            statement.release();
            helper.close();
        }
        return favorites;
    }

    public boolean isFavorite(String id) {
        PooledStatement statement = statement("SELECT 1 FROM favorite WHERE id = ?", id);
        try (Cursor cursor = helper.getWritableDatabase().query(statement)) {
            // moveToFirst is true only if some row matched, so an id that was never added gives
            // false.
            return cursor.moveToFirst();
        } finally {
            statement.release();
            helper.close();
        }
    }

    public void add(Recipe recipe) {
        // INSERT OR REPLACE overwrites the row of an id already stored, so adding the same recipe
        // twice still leaves one row. The values follow the column list in order.
        write("INSERT OR REPLACE INTO favorite (id, title, category_name, image) VALUES (?, ?, ?, ?)",
                recipe.getId(), recipe.getTitle(), recipe.getCategoryName(), recipe.getImage());
    }

    public void remove(String id) {
        // An id that is not stored deletes no rows and raises nothing.
        write("DELETE FROM favorite WHERE id = ?", id);
    }

    /**
     * One shared handle on the store's database, opened and closed by the favourites screen.
     */
    public enum FavoriteStoreInstance {
        /**
         * The single enum constant holds the one database field that every caller shares.
         */
        INSTANCE;

        private SupportSQLiteDatabase database;

        public void open(Context context) {
            // Builds a FavoriteStore only to reach its helper. The returned database stays open
            // until close is called, since nothing here closes that helper.
            database = new FavoriteStore(context).helper.getWritableDatabase();
        }

        public boolean isOpen() {
            // False before the first open and after close, when the handle is null or closed.
            return database != null && database.isOpen();
        }

        public void close() {
            try {
                // SupportSQLiteDatabase.close may throw IOException, which is rethrown unchecked.
                database.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}

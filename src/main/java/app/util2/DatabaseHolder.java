/*
 * Gives access to the app's xUtils database. getDatabase opens it from a DaoConfig that
 * getDaoConfig builds once and keeps in a static field. The config sets the database file name,
 * the directory from CommonUtils.getAppDirectory, schema version 2, allowed transactions and a
 * listener that runs when the database opens. The upgrade and table-creation callbacks do nothing.
 */
package app.util2;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public final class DatabaseHolder {

    public static DbManager getDatabase() {
        // Stays null when x.getDb throws DbException, so callers receive null after the error is
        // logged.
        DbManager db = null;
        try {
            db = x.getDb(getDaoConfig());
        } catch (DbException e) {
            e.printStackTrace();
            CommonUtils.logDebug("DbUtils","DbException:"+e.toString());
        }
        return db;
    }

    public static DbManager.DaoConfig daoConfig;

    public static DbManager.DaoConfig getDaoConfig() {
        // The config is built only on the first call, and later calls return the same object, so
        // every database handle shares one configuration.
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("galsavel.db")
                    .setDbDir(CommonUtils.getAppDirectory())
                    .setDbVersion(2)
                    .setAllowTransaction(true)
                    .setDbOpenListener(new DbManager.DbOpenListener() {
                        @Override
                        public void onDbOpened(DbManager db) {
                            // 开启WAL
                            db.getDatabase().enableWriteAheadLogging();
                        }
                    })
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        }
                    })
                    .setTableCreateListener(new DbManager.TableCreateListener() {
                        @Override
                        public void onTableCreated(DbManager db, TableEntity<?> table) {

                        }
                    });

        }
        return daoConfig;
    }
}

/*
 * Keeps three SQLite tables in searchrecord.db: search history, downloaded magazines, and
 * downloaded e-books with their file paths. Each public method opens the database, does its work
 * and closes it before returning, so no connection is held between calls. Multi-row writes run in
 * one transaction, committed by setTransactionSuccessful followed by endTransaction. Ids are
 * stored as text: the writers convert them with +"" and the readers with Integer.parseInt.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.gz.bird.model.LibBookModel;
import com.gz.bird.model.MagazineModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchRecordDatabase extends SQLiteOpenHelper {

    /**
     * The file name selects the on-device database, so changing it would open a new, empty
     * database.
     */
    public static final String databaseName = "searchrecord.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, while fresh
     * installs get only onCreate.
     */
    public static final int databaseVersion = 3; //最新版本

    public SearchRecordDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Runs only when the database file does not exist yet, and creates all three tables at the
     * current schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //搜索历史
        db.execSQL("create table recordlist(id INTEGER PRIMARY KEY AUTOINCREMENT,record varchar(20) not null );");
        //下载相关
        db.execSQL("create table pdfdown(id INTEGER PRIMARY KEY AUTOINCREMENT,magazinesid varchar(20) not null,imgurl varchar(50) not null,filepath varchar(50) not null,magazinesname varchar(20) not null,magazinestime varchar(20) not null );");
        //电子书
        db.execSQL("create table libpdfdown(id INTEGER PRIMARY KEY AUTOINCREMENT,pdfid varchar(20) not null,imgurl varchar(50) not null,filepath varchar(50) not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 2 to 3 changes the schema. It adds the e-book table that
        // onCreate already makes for new installs, and other version pairs leave the schema
        // unchanged.
        switch (oldVersion) {
            case 2:
                if (newVersion == 3) {//新增电子书表
                    db.execSQL("create table libpdfdown(id INTEGER PRIMARY KEY AUTOINCREMENT,pdfid varchar(20) not null,imgurl varchar(50) not null,filepath varchar(50) not null);");
                }
                break;
        }
    }

    public void deleteLibBooks(List<LibBookModel> bookModel) {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        // All deletions commit together, and an empty list commits an empty transaction. The id is
        // turned into text to match how saveLibBooks wrote pdfid.
        for (LibBookModel model : bookModel) {
            db.delete("libpdfdown", "pdfid=?", new String[]{model.getId() + ""});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public void deleteMagazines(List<MagazineModel> magazineModels) {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        for (MagazineModel model : magazineModels) {
            // Matches magazinesid as text, mirroring the +"" conversion used in saveMagazines.
            db.delete("pdfdown", "magazinesid=?", new String[]{model.getId() + ""});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 更新藏志文件保存路径
     */
    public void updateMagazinePath(String post_id, String savePath) {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("filepath", savePath);
        // post_id is compared to magazinesid as text, and with no matching row the update changes
        // nothing.
        db.update("pdfdown", values, "magazinesid=?", new String[]{post_id});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 更新电子书文件保存路径
     */
    public void updateLibBookPath(String post_id, String savePath) {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("filepath", savePath);
        db.update("libpdfdown", values, "pdfid=?", new String[]{post_id});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 删除缓存
     */
    public void clearMagazinesAndLibBooks() {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        // Both download tables are emptied in one transaction, while search history is left alone.
        db.delete("pdfdown", null, null);
        db.delete("libpdfdown", null, null);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 清除搜索记录
     */
    public void clearSearchRecords() {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();
        db.delete("recordlist", null, null);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 保存搜索记录
     */
    public void saveSearchRecord(String record) {
        SQLiteDatabase db = getReadableDatabase();
        //保证无记录重复
        db.delete("recordlist", "record=?", new String[]{record});
        ContentValues values = new ContentValues();
        values.put("record", record);
        db.insert("recordlist", null, values);
        db.close();
    }

    /**
     * 获取搜索记录
     */
    public List<Map<String, String>> getSearchRecords() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] projection = new String[]{
                "id",
                "record"
        };
        builder.setTables("recordlist");
        // Ordering by id descending returns the newest searches first. Each map holds only the
        // record text, not the id.
        Cursor cursor = builder.query(db, projection, null, null, null, null, " id desc");
        List<Map<String, String>> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            Map<String, String> item = new HashMap<>();
            item.put("record", cursor.getString(cursor.getColumnIndex("record")));
            records.add(item);
        }
        cursor.close();
        db.close();
        return records;
    }


    /**
     * 保存电子书籍下载信息
     */
    public void saveLibBooks(List<LibBookModel> bookModels) {
        SQLiteDatabase db = getReadableDatabase();
        try {
            ContentValues values = new ContentValues();
            db.beginTransaction();
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            String[] projection = new String[]{
                    "pdfid"
            };
            builder.setTables("libpdfdown");
            // The stored pdfids are collected first so that books already saved can be skipped.
            Cursor cursor = builder.query(db, projection, null, null, null, null, null);
            List<LibBookModel> findBooks = new ArrayList<>();
            while (cursor.moveToNext()) {
                LibBookModel bookModel = new LibBookModel();
                // A stored pdfid that is not numeric throws into the catch below.
                bookModel.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pdfid"))));
                findBooks.add(bookModel);
            }
            cursor.close();
            // Entries whose id is already stored are removed from the caller's own list. That list
            // must therefore support removal, and afterwards it holds only new books. For example,
            // stored ids 5 and 7 with input ids 5 and 6 leave only 6, and one row is inserted.
            Iterator<LibBookModel> iterator = bookModels.iterator();
            while (iterator.hasNext()) {
                LibBookModel bookModel = iterator.next();
                if (findBooks.size() > 0) {
                    for (LibBookModel model : findBooks) {
                        if (model.getId() == bookModel.getId()) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // One ContentValues is reused, and each pass overwrites the same keys. Appending +""
            // turns a null image URL into the text null, which the not-null column accepts.
            for (LibBookModel model : bookModels) {
                values.put("pdfid", model.getId() + "");
                values.put("imgurl", model.getImgUrl() + "");
                values.put("filepath", model.getPdf());
                db.insert("libpdfdown", null, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * 保存藏志下载信息
     */
    public void saveMagazines(List<MagazineModel> magazineModels) {
        SQLiteDatabase db = getReadableDatabase();
        try {
            ContentValues values = new ContentValues();
            db.beginTransaction();
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            String[] projection = new String[]{
                    "magazinesid"
            };
            builder.setTables("pdfdown");
            Cursor cursor = builder.query(db, projection, null, null, null, null, null);
            List<MagazineModel> storedMagazines = new ArrayList<>();
            while (cursor.moveToNext()) {
                MagazineModel storedMagazine = new MagazineModel();
                storedMagazine.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("magazinesid"))));
                storedMagazines.add(storedMagazine);
            }
            cursor.close();
            // As in saveLibBooks, magazines already stored are removed from the caller's list
            // before the rest are inserted.
            Iterator<MagazineModel> iterator = magazineModels.iterator();
            while (iterator.hasNext()) {
                MagazineModel magazine = iterator.next();
                if (storedMagazines.size() > 0) {
                    for (MagazineModel model : storedMagazines) {
                        if (model.getId() == magazine.getId()) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // Every field goes through +"", so a null getter value is stored as the text null
            // rather than failing a not-null constraint.
            for (MagazineModel model : magazineModels) {
                values.put("magazinesid", model.getId()+"");
                values.put("imgurl", model.getImgUrl() + "");
                values.put("filepath", model.getTpdf() + "");
                values.put("magazinesname", model.getTitle() + "");
                values.put("magazinestime", model.getTcode() + "");
                db.insert("pdfdown", null, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * 获取藏志信息
     */
    public List<MagazineModel> getMagazines() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] projection = new String[]{
                "magazinesid",
                "imgurl",
                "filepath",
                "magazinesname",
                "magazinestime"
        };
        builder.setTables("pdfdown");
        // No ordering is given, so rows come back in SQLite's own order.
        Cursor cursor = builder.query(db, projection, null, null, null, null, null);
        List<MagazineModel> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            MagazineModel magazineModel = new MagazineModel();
            // This parse has no catch, so a non-numeric magazinesid propagates to the caller.
            magazineModel.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("magazinesid"))));
            magazineModel.setTpdf(cursor.getString(cursor.getColumnIndex("filepath")));
            magazineModel.setTcode(cursor.getString(cursor.getColumnIndex("magazinestime")));
            magazineModel.setImgUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
            magazineModel.setTitle(cursor.getString(cursor.getColumnIndex("magazinesname")));
            records.add(magazineModel);
        }
        cursor.close();
        db.close();
        return records;
    }

    /**
     * A model is returned even when no row matches, holding whatever defaults LibBookModel has. If
     * several rows match, the last one read wins.
     */
    public LibBookModel getLibBook(String id) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] projection = new String[]{
                "pdfid",
                "imgurl",
                "filepath"
        };
        builder.setTables("libpdfdown");
        Cursor cursor = builder.query(db, projection, "pdfid=?", new String[]{id}, null, null, null);
        LibBookModel bookModel = new LibBookModel();
        while (cursor.moveToNext()) {
            bookModel.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("pdfid"))));
            bookModel.setPdf(cursor.getString(cursor.getColumnIndex("filepath")));
            bookModel.setImgUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
        }
        cursor.close();
        db.close();
        return bookModel;
    }

    /**
     * Works like getLibBook but over pdfdown: an unmatched id yields a freshly constructed
     * MagazineModel, never null.
     */
    public MagazineModel getMagazine(String id) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] projection = new String[]{
                "magazinesid",
                "imgurl",
                "filepath",
                "magazinesname",
                "magazinestime"
        };
        builder.setTables("pdfdown");
        Cursor cursor = builder.query(db, projection, "magazinesid=?", new String[]{id}, null, null, null);
        MagazineModel magazineModel = new MagazineModel();
        while (cursor.moveToNext()) {
            magazineModel.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("magazinesid"))));
            magazineModel.setTpdf(cursor.getString(cursor.getColumnIndex("filepath")));
            magazineModel.setTcode(cursor.getString(cursor.getColumnIndex("magazinestime")));
            magazineModel.setImgUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
            magazineModel.setTitle(cursor.getString(cursor.getColumnIndex("magazinesname")));
        }
        cursor.close();
        db.close();
        return magazineModel;
    }

}

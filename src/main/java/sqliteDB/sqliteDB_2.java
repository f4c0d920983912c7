/*
 * Runs TLV queries against a local SQLite file and caches network select replies in it.
 * CreateDBAcademicSchema must run first, with schema and pme already set; until then db is null
 * and every query method returns false. get_from_db parses a TLV into pme and answers a select
 * from local rows in the reply format; PostDBExec then reads that same pme state to store the
 * network's reply, so it must follow the get_from_db call for the same TLV. The select path and
 * the caching path are inverses: rows are written as record#n&table.key#value fields and read back
 * the same way.
 */
package sqliteDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trueguidelibrary.TrueGuideLibrary;

/**
 * The local SQLite cache behind rentanor.RentaNor. A TLV is parsed by parseMakeExecute and the SQL it
 * makes runs here; a select's rows go to pme.Reply_Buff in the network's reply format. Any SQL error
 * (a table or column the local schema lacks) is caught and logged, so the caller goes to the network.
 */
public class sqliteDB_2
{
    public static sqliteDB_2 dbhand;
    /**
     * CREATE TABLE statements, each run by CreateDBAcademicSchema; must be set before that call.
     */
    public String[] schema;
    public parseMakeExecute pme;
    /**
     * Even when set, get_from_db still parses the TLV, so PostDBExec sees the current query.
     */
    public boolean skip_db_exec = false;
    public boolean count_query = false;
    /**
     * Prefix of the key request PostDBExec builds after a write.
     */
    public String keyStr = "";
    public String newTlv = "";
    /**
     * Null until CreateDBAcademicSchema succeeds.
     */
    SQLiteDatabase db;

    /**
     * RentaNor's handle; the file is opened at its absolute path by CreateDBAcademicSchema.
     */
    public sqliteDB_2(Context ctx, String dbFileName, TrueGuideLibrary log)
    {
    }

    /**
     * Opens or creates the file at absPath and creates the schema's tables that are not there yet.
     */
    public boolean CreateDBAcademicSchema(String absPath)
    {
        try
        {
            File f = new File(absPath);
            // A path with no parent directory makes getParentFile null; the resulting
            // NullPointerException is caught below and gives false.
            f.getParentFile().mkdirs();
            // A second call closes the earlier handle before opening the new file.
            if (db != null)
                db.close();
            db = SQLiteDatabase.openOrCreateDatabase(f, null);
            for (String stmt : schema)
                db.execSQL(stmt.replaceFirst("(?i)^\\s*create\\s+table\\s+", "CREATE TABLE IF NOT EXISTS "));
            return true;
        } catch (RuntimeException e)
        {
            System.out.println("CreateDBAcademicSchema failed: " + e);
            return false;
        }
    }

    public boolean isSelectOperation()
    {
        return pme.isSelect();
    }

    /**
     * Parses tlv; unless skip_db_exec is set, runs it locally. True for a select only when it found
     * rows (pme.Reply_Buff then holds them), and for a write when it ran.
     */
    public boolean get_from_db(String tlv)
    {
        // Both reset first, so a false return never leaves an earlier reply or operation in pme.
        pme.Reply_Buff = "";
        pme.operation = parseMakeExecute.DB_OP.INVALID_QUERY;
        try
        {
            // Parsing comes before the skip check, so pme always reflects this TLV.
            pme.pme(tlv);
            if (skip_db_exec || db == null || tlv.isEmpty() || pme.operation == parseMakeExecute.DB_OP.INVALID_QUERY)
                return false;
            if (!pme.isSelect())
            {
                db.execSQL(pme.sql_query);
                return true;
            }
            // Columns are read by position, so this relies on pme.sql_query listing the getDict
            // keys in this same sorted order.
            List<String> keys = new ArrayList<String>(pme.getDict.keySet());
            Collections.sort(keys);
            // delim is a regex, so "\\^" means the "^" character; any other delim gives ".", e.g.
            // table sffarmerstbl and key 1_fullname produce "sffarmerstbl.1_fullname#...".
            String sep = pme.delim.equals("\\^") ? "^" : ".";
            StringBuilder buf = new StringBuilder();
            int rec = 0;
            Cursor c = db.rawQuery(pme.sql_query, null);
            try
            {
                while (c.moveToNext())
                {
                    rec++;
                    // Builds "record#1&t.k#v&...&record#2&...", the format parseRcvBuff reads.
                    buf.append(rec == 1 ? "" : "&").append("record#").append(rec);
                    for (int i = 0; i < keys.size(); i++)
                    {
                        String v = c.getString(i);
                        buf.append("&").append(pme.tablename).append(sep).append(keys.get(i)).append("#")
                           .append(v == null ? "None" : URLEncoder.encode(v, "UTF-8"));
                    }
                }
            } finally
            {
                c.close();
            }
            // An empty result counts as a miss: the reply carries ErrorCode#2, the code for no
            // rows, and false sends the caller to the network.
            if (rec == 0)
            {
                pme.Reply_Buff = "ErrorCode#2";
                return false;
            }
            pme.Reply_Buff = buf.toString();
            return true;
        } catch (Exception e)
        {
            System.out.println("local db: " + e + " tlv=" + tlv);
            return false;
        }
    }

    /**
     * After a network select (the last parsed TLV is a select), s is its reply: its rows go into the
     * local table with the select's equality conditions, rows already there are kept. After a sent
     * write, s is its segment: newTlv becomes the request for the new row's key.
     */
    public boolean PostDBExec(String s)
    {
        // After a write the argument is not read; with keyStr "abc", newTlv becomes "abc#?".
        if (!isSelectOperation())
        {
            newTlv = keyStr + "#?";
            return true;
        }
        // Nothing is cached from an error reply or before the database is open.
        if (db == null || s == null || s.contains("ErrorCode"))
            return false;
        try
        {
            Map<String, String> cols = new HashMap<String, String>();
            for (String k : pme.getDict.keySet())
            {
                // "1_fullname" maps to column "fullname"; a key with no underscore or with several
                // is used whole.
                String ar[] = k.split("_");
                String col = ar.length == 2 ? ar[1] : k;
                // A column with "(" is an expression such as an aggregate, not a stored column, so
                // the reply is not cached at all.
                if (col.contains("("))
                    return false;
                cols.put(k, col);
            }
            ContentValues fixed = new ContentValues();
            // Only equality conditions become fixed values, added to every cached row so later
            // local selects on them can match; e.g. "1_villageid" -> "= '12'" gives villageid
            // "12", with the quotes removed and '' turned back into '.
            for (Map.Entry<String, String> entry : pme.condDict.entrySet())
            {
                String key = entry.getKey(), value = entry.getValue().trim();
                // A key with "+" or "(" is not a plain column, so all fixed values are dropped and
                // the rows are cached without them.
                if (key.contains("+") || key.contains("("))
                {
                    fixed.clear();
                    break;
                }
                if (!value.startsWith("="))
                    continue;
                value = value.substring(1).trim();
                if (value.length() > 1 && value.startsWith("'") && value.endsWith("'"))
                    value = value.substring(1, value.length() - 1).replace("''", "'");
                // A condition key with no underscore throws here, which the catch below turns into
                // false.
                fixed.put(key.split("_")[1], value);
            }
            List<ContentValues> rows = new ArrayList<ContentValues>();
            ContentValues row = null;
            // Fields before the first record# are skipped because row is still null; fields of
            // other tables and keys absent from getDict are skipped too.
            for (String field : s.split("&"))
            {
                int h = field.indexOf('#');
                if (h < 0)
                    continue;
                String key = field.substring(0, h), value = field.substring(h + 1);
                if (key.equals("record"))
                {
                    row = new ContentValues(fixed);
                    rows.add(row);
                    continue;
                }
                if (row == null || !key.startsWith(pme.tablename) || key.length() <= pme.tablename.length())
                    continue;
                // Skips the table name and the one separator character after it.
                String col = cols.get(key.substring(pme.tablename.length() + 1));
                if (col == null)
                    continue;
                if (value.equals("None"))
                    row.putNull(col);
                else
                    row.put(col, URLDecoder.decode(value, "UTF-8"));
            }
            // CONFLICT_IGNORE keeps a row already present under the same unique key, so a repeated
            // select adds only new rows.
            for (ContentValues r : rows)
                db.insertWithOnConflict(pme.tablename, null, r, SQLiteDatabase.CONFLICT_IGNORE);
            return true;
        } catch (Exception e)
        {
            System.out.println("local db cache: " + e + " table=" + pme.tablename);
            return false;
        }
    }

    public boolean SendQuery(String sql)
    {
        try
        {
            // With db still null this throws NullPointerException, which is caught and gives
            // false.
            db.execSQL(sql);
            return true;
        } catch (RuntimeException e)
        {
            System.out.println("SendQuery failed: " + e + " sql=" + sql);
            return false;
        }
    }
}

/*
 * Wraps a SQLite handler and a TrueGuideLibrary object so that query strings can be run against a
 * local database file and their replies parsed. The constructor picks the file name from dbVersion
 * plus the library's DBfile. On Android with a context, it also opens the handler and stores it in
 * the static sqliteDB_2.dbhand that the other methods use. initParser must run before get_from_db
 * or PostDBExec, because both read pme through the handler. PostDBExec replays the library's last
 * sent string after a network fetch. get_from_db clears the skip_db_exec and count_query flags it
 * shares with the static handler before it returns.
 */
package rentanor;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import sqliteDB.parseMakeExecute;
import sqliteDB.sqliteDB_2;

import trueguidelibrary.TrueGuideLibrary;

public class RentaNor {
    /**
     * Passed with version_id to addVersionInfo when the constructor has a non-null library object.
     */
    static public  String libname="syvaRix";
    static public String version_id="TGA-W-26thJan18";
     /**
      * Static, so each new RentaNor replaces this reference for every instance.
      */
     static TrueGuideLibrary log; 
    public sqliteDB_2 dbhand;
    public boolean skip_db_exec = false;
    public parseMakeExecute pme=null;
    String DBfile;
    /**
     * Prefixes the file name, so an empty library DBfile gives "1_23candidateDB.db".
     */
    public String dbVersion = "1_"+23;
    String DB_NAME_PATH;
    public String insttype_cur;
    public String autoIncr=null;
    public RentaNor(Context context,TrueGuideLibrary obj) 
    {   boolean isValidContext;
    System.out.println("obj.isjava=========" + obj.isjava);
    if(!TrueGuideLibrary.isjava)
            CreateDirectory();
    log = obj;
    if (obj.DBfile.isEmpty()) {
                DBfile = (dbVersion+"candidateDB.db");
            } else {
                DBfile = dbVersion+obj.DBfile;
            } 
    isValidContext = context != null ? true : false;
        // When this branch is skipped, DB_NAME_PATH and dbhand stay null.
        if (!obj.isjava & isValidContext) {

            this.DB_NAME_PATH = Environment.getExternalStorageDirectory() + "/TrueGuide//Databases/" + DBfile;
            dbhand = new sqliteDB_2(context, DBfile, log);         
            System.out.println("Object in academci-->"+dbhand);
            // dbhand is static in sqliteDB_2, so this publishes the new handler to every static
            // sqliteDB_2.dbhand call below.
            dbhand.dbhand = dbhand;
        }
        if (log != null) {
            // Symbols are cleared before this library's version is registered.
            log.symbols = null;
            log.addVersionInfo(libname, version_id);
        }
    }
      

        /**
         * Deletes the database file at DB_NAME_PATH if it exists. The open handler is left as it
         * is.
         */
        public void resync_db() 
    {                
        File f1 = new File(DB_NAME_PATH);
        System.out.println("Deleting "+DB_NAME_PATH);
        System.out.println("exists="+f1.exists());
        if (f1.exists()) {
            f1.delete();
        }
    }
     public void CreateDirectory() {
        File TrueGuide_dir = new File(Environment.getExternalStorageDirectory() + "/TrueGuide/Databases/");
        if (!TrueGuide_dir.exists()) {
            TrueGuide_dir.mkdirs();
            System.out.println("Created Directory");
        } else {
            System.out.println("Already Directory exits");
        }
    }
    /**
     * Sets the schema on the shared handler first, because CreateDBAcademicSchema builds the file
     * at DB_NAME_PATH from it. Returns the handler's result unchanged.
     */
    public  boolean CreateSugarfactorySchema(){
        boolean createdcheck = false;
        sqliteDB_2.dbhand.schema = DBTables.SugarfactorySchema;
        createdcheck = sqliteDB_2.dbhand.CreateDBAcademicSchema(DB_NAME_PATH);
        System.out.println("Create Schema Check-->"+createdcheck);
       return createdcheck;
    }
    
    /**
     * Shares one new parser with the handler, so pme.Reply_Buff read in get_from_db is the
     * handler's reply.
     */
    public void initParser(TrueGuideLibrary log)
    {
        pme =  new parseMakeExecute();
        dbhand.pme = pme;
    }
    
    public boolean get_from_db(String tlvStrv) {
        boolean ins_del_check = false;
        // Reset so that error_code after the call reflects this query only.
        log.error_code = 0;
        sqliteDB_2.dbhand.skip_db_exec = skip_db_exec;
        System.out.println("get_from_db--> tlvStrv=" + tlvStrv+" skip_db_exec="+
                sqliteDB_2.dbhand.skip_db_exec);
        ins_del_check = sqliteDB_2.dbhand.get_from_db(tlvStrv);
        System.out.println("Academic Lib recv buff-->" + pme.Reply_Buff
                +" boolean check-->"+ins_del_check+" error code-->"+log.error_code);
        // An armed skip returns false without parsing and disarms skip_db_exec and count_query for
        // the next call.
        if(skip_db_exec){
            skip_db_exec = false;
            sqliteDB_2.dbhand.skip_db_exec=skip_db_exec;
            dbhand.count_query = false;
            return false;
        }
       
         
        // Only a successful run copies the handler's reply into rcv_buff and parses it, marking
        // the result as not fetched from the network.
        if (ins_del_check) {
          log.iSNetWorkFetch = false;
          log.rcv_buff = "";
          log.rcv_buff = pme.Reply_Buff;
          try {
                log.parseRcvBuff();                
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger(RentaNor.class.getName()).log(Level.SEVERE, null, ex);
            }
          // When armed by SetcountQuery, any returned count of "0" turns the result false. The
          // flag is cleared on every return, so it applies to a single call only.
          if(dbhand.count_query){
                // Key is the table name plus ".1_count(*)", for example "users.1_count(*)" for
                // table users.
                List counts = log.GetValuesFromTbl(dbhand.pme.tablename + ".1_count(*)");
                for (int i = 0; counts != null && i < counts.size(); i++) {
                    if(counts.get(i).toString().equals("0")){
                        ins_del_check = false;
                        break;
                    }
                }
          }
        }          
        dbhand.count_query = false;
        skip_db_exec = false;
        sqliteDB_2.dbhand.skip_db_exec=skip_db_exec;
        return ins_del_check;
    }

/**
 * Arms the zero-count check for the next get_from_db call only.
 */
public void SetcountQuery()
{
     dbhand.count_query=true;   
}
    
    public boolean PostDBExec(String keyStr) {
        boolean ins_del_check = true;        
        String[] splitted = null, splittedEach = null;
        System.out.println("log.sentTlvStr=" + log.sentTlvStr+"Operation="+dbhand.pme.operation);
        String sentTlvStr = log.sentTlvStr;
        // Select after a network fetch: the key string goes straight to the handler.
        if (sqliteDB_2.dbhand.isSelectOperation() && log.iSNetWorkFetch) {
            System.out.println("Select to insert operation rcv buff=" + keyStr);
            ins_del_check = sqliteDB_2.dbhand.PostDBExec(keyStr);
         }
        else if ((log.iSNetWorkFetch) && (keyStr != null) && (!keyStr.isEmpty())) 
          {    dbhand.keyStr = keyStr;           
            String tlvStr = sentTlvStr;
            ins_del_check = true;
                splitted = tlvStr.split("~");
                System.out.println("splitTlv size=" + splitted.length);                
                // replay each sent segment, then re-insert it with the key value returned for keyStr
                for (int i = 0; i < splitted.length; i++) {                    
                    // Each segment is first passed with skip_db_exec set, then the flag is cleared
                    // before the handler's PostDBExec, which fills newTlv.
                    sqliteDB_2.dbhand.skip_db_exec = true;
                    System.out.println("populating for splitted[:" + i + "]" + splitted[i]);
                    sqliteDB_2.dbhand.get_from_db(splitted[i]);
                    sqliteDB_2.dbhand.skip_db_exec = false;
                    ins_del_check = sqliteDB_2.dbhand.PostDBExec(splitted[i]);                    
                    int send_operation = -1;
                    // The operation code follows the delimiter: 507 for dot, 702 for caret,
                    // otherwise -1.
                    if (log.delim.equals("\\.")) {
                        send_operation = 507;
                    }
                    if (log.delim.equals("\\^")) {
                        send_operation = 702;
                    }
                    try {
                        log.performFulloperation(send_operation, dbhand.newTlv.length(), dbhand.newTlv);
                    } catch (IOException ex) {
                        Logger.getLogger(RentaNor.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    System.out.println("Sending 507 newTLV=" + dbhand.newTlv);                    
                    System.out.println("tlvstr=>" + keyStr);
                    // The key's value comes from the reply just parsed. An empty result returns
                    // false and leaves later segments unprocessed.
                    List parsedVal = log.GetValuesFromTbl(keyStr);
                    if (parsedVal == null || parsedVal.size() == 0) {
                        System.out.println("value =" + keyStr+" list"+parsedVal);
                        return false;
                    }
                    autoIncr = parsedVal.get(0).toString();
                    System.out.println("autoIncr-------------------------" + autoIncr);

                    if (log.delim.equals("\\.")) {
                        splittedEach = keyStr.split("\\.");
                    }
                    if (log.delim.equals("\\^")) {
                        splittedEach = keyStr.split("\\^");
                    }
                    // Example: keyStr "orders.1_id" with the dot delimiter gives split_hash
                    // ["1","id"]. With autoIncr 42 this builds "orders.id#'42'&" followed by the
                    // segment.
                    String[] split_hash = splittedEach[1].split("_");
                    String insertSeg = "";
                    if(log.delim.equals("\\."))
                        insertSeg = splittedEach[0] + "." + split_hash[split_hash.length - 1] + "#'" + autoIncr + "'&" + splitted[i];
                    if (log.delim.equals("\\^"))
                        insertSeg = splittedEach[0] + "^" + split_hash[split_hash.length - 1] + "#'" + autoIncr + "'&" + splitted[i];
                    System.out.println("autoIncr=" + autoIncr + " insertSeg=" + insertSeg);
                    System.out.println("insert query formed=======" + insertSeg);
                    sqliteDB_2.dbhand.get_from_db(insertSeg);
                 }
          }
          else  if ((log.iSNetWorkFetch) && (keyStr.isEmpty())) 
          { // no key: run each sent segment locally
              sqliteDB_2.dbhand.skip_db_exec = false;
              String tlvstr = sentTlvStr;
              String[] splitTlv = tlvstr.split("~");              
              for(int i=0;i<splitTlv.length;i++){
              System.out.println("splitTlv="+splitTlv[i]);              
             
               sqliteDB_2.dbhand.get_from_db(splitTlv[i]);                            
              }
          }
        else
        {
            // Without a network fetch, nothing is replayed and the method reports false.
            ins_del_check=false;
        }
            // Leaves the shared handler executing normally for the next caller.
            sqliteDB_2.dbhand.skip_db_exec = false;
        return ins_del_check;
    }
}

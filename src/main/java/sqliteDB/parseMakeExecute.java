/*
 * Turns a compact ampersand-separated key#value string into one SQL statement. pme and p_m_e clear
 * the three maps; then populateDict, through preparseTlv, strips the table prefix, sorts each pair
 * into a condition, get or insert map, and picks the operation from which maps are filled.
 * makeQuery then assembles the statement from the segment builders, which all write into the
 * shared keys and values fields. The result stays in sql_query, tablename and operation until the
 * next call, so one instance handles one statement at a time. pme_v2 parses a separate
 * tables#/get#/cond# form into a select string that it only prints.
 */
package sqliteDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class parseMakeExecute
{
    /**
     * SELECT needs get and condition pairs, SELECT2 get pairs only; INVALID_QUERY covers every
     * other mix, including no pairs at all.
     */
    public  enum DB_OP
    {
        INSERT,SELECT,DELETE,UPDATE,SELECT2,INVALID_QUERY
    }
    /**
     * Working copy of the input; preparseTlv replaces it with the prefix-stripped form.
     */
    String tlv = "";
    HashMap<String, String> condDict = new HashMap<String, String>();
    Map<String, String> getDict = new HashMap<String, String>();
    Map<String, String> insertDict = new HashMap<String, String>();
    /**
     * Scratch output of the segment builders; makeQuery copies it aside before a second builder
     * overwrites it.
     */
    String keys = "";
    String values = "";
    String cond = "", sql_query = "";
    public String schema_name = "trueguide", tablename = "";
    public DB_OP operation;
    public String Reply_Buff = "";
    public String cond_insert_str="",failed_tlv="";
    /**
     * Regex for a literal dot, separating the table name from the rest of each pair.
     */
    public String delim="\\.";
    /**
     * Must run before populateDict on each input, since the maps would otherwise keep pairs from
     * the previous statement and change which operation is chosen.
     */
    boolean clearMap()
    {
        condDict.clear();
        getDict.clear();
        insertDict.clear();
        return true;
    }

    String orderby="";
    /**
     * Only the first table prefix is kept: for users.name#'a'&orders.id#5, tablename becomes users
     * and tlv becomes name#'a'&id#5&. The split stops at two pieces, so later dots stay in the
     * pair. A pair with no dot keeps its whole text and, if it comes first, becomes the table
     * name. Order-by parts skip stripping.
     */
    void preparseTlv()
    {
        String parts[]=tlv.split("&");
        String str="";
        tablename="";
        for(int i=0,sz=parts.length;i<sz;i++)
        {
            if(parts[i].contains("__o__"))
               str+=parts[i] + "&";
            else
            {
                String tableAndRest[] = parts[i].split(delim, 2);
                if(tablename.isEmpty())
                   tablename=tableAndRest[0];
                str += tableAndRest[tableAndRest.length - 1] + "&";
            }
        }
        tlv=str;
    }

    public boolean setOperationDelete()
    {
        this.operation=DB_OP.DELETE;
        return true;
    }
    public boolean setOperationUpdate()
    {
        this.operation=DB_OP.UPDATE;
        return true;
    }
    public boolean setOperationSelect()
    {
        this.operation=DB_OP.SELECT;
        return true;
    }
    public boolean setOperationInsert()
    {
        this.operation=DB_OP.INSERT;
        return true;
    }

    public boolean isInsert()
    {
        if(this.operation==DB_OP.INSERT)
            return true;
        return false;
    }
    public boolean isUpdate()
    {
        if(this.operation==DB_OP.UPDATE)
            return true;
        return  false;
    }
    public boolean isDelete()
    {
        if(this.operation==DB_OP.DELETE)
            return true;
        return false;
    }
    public boolean isSelect()
    {
        if(this.operation==DB_OP.SELECT || this.operation==DB_OP.SELECT2)
            return true;
        return false;
    }
    /**
     * Rebuilds SELECT conditions as table.column#value pairs, skipping any with < or > in key or
     * value. Key 1_studid_? with value =5 gives tablename.studid#5; for any other operation the
     * result is empty.
     */
    public String getBuffFromConditional()
    {
        String ret="";
        int len=0,cnt=0;
        len=condDict.size();
        if(this.operation==DB_OP.SELECT)
        {
            for (Map.Entry<String, String> entry : condDict.entrySet())
            {
                String key = entry.getKey();
                String value = entry.getValue();
                if(key.contains(">") || key.contains("<") || value.contains(">") || value.contains("<"))
                   continue;
                cnt++;
                String newVal=value.replace("=","#");
                String [] arr = key.split("_");
                if (cnt == len)
                    ret += tablename + "." + arr[1].concat(newVal);
                else
                    ret += tablename + "." + arr[1].concat(newVal) + "&";
            }
        }

       return ret;
    }
    /**
     * An order-by part must start with __o__, since substring(5) drops exactly those five
     * characters: __o__name desc gives order by name desc.
     */
    boolean populateDict()
    {
         orderby="";
         preparseTlv();
         String parts[] = tlv.split("&");
         for (int i = 0, sz = parts.length; i < sz; i++)
         {
             //Order by rule?
            if(parts[i].contains("__o__"))
            {
                orderby=" order by "+parts[i].substring(5);
                continue;
            }
            // A pair must split into exactly two pieces. An empty value such as key# splits into
            // one, and the method returns false before operation is recomputed, with the maps
            // partly filled.
            String keyValue[] = parts[i].split("#");
             if (keyValue.length != 2)
                 return false;
             // Order matters: a pair containing _? anywhere is a condition even if its value has
             // ?. Otherwise only a value containing ? makes a get column, and everything else is a
             // column to write.
             if (parts[i].contains("_?"))
                 condDict.put(keyValue[0], keyValue[1]);
             else if (keyValue[1] != null && keyValue[1].length() > 0 && keyValue[1].contains("?"))
                 getDict.put(keyValue[0], keyValue[1]);
             else
                 insertDict.put(keyValue[0], keyValue[1]);
         }
         //Fetch DB_OP
         if (insertDict.size() > 0 && getDict.size() == 0 && condDict.size() == 0)
             operation = DB_OP.INSERT;
         else if (insertDict.size() == 0 && getDict.size() > 0 && condDict.size() > 0)
             operation = DB_OP.SELECT;
         else if (insertDict.size() > 0 && getDict.size() == 0 && condDict.size() > 0)
             operation = DB_OP.UPDATE;
         else if (insertDict.size() == 0 && getDict.size() == 0 && condDict.size() > 0)
             operation = DB_OP.DELETE;
         else if (insertDict.size() == 0 && getDict.size() > 0 && condDict.size() == 0)
             operation = DB_OP.SELECT2;
         else
             operation = DB_OP.INVALID_QUERY;
        return true;
    }
    /**
     * Keys and values are built in the same pass over one map, so column and value positions line
     * up even though HashMap order is unspecified. Values are copied verbatim, so string literals
     * must already carry their quotes: name='a', age=5 gives columns name,age and values 'a',5 in
     * some order.
     */
    boolean getInsertSegment(Map<String, String> mp)
    {
        int sz=0,i=0;
        //All insertPairs
        sz = mp.size();i = 0;
        keys = "";
        values = "";
        String key,value;
        for (Map.Entry<String, String> entry : mp.entrySet())
        {
            i++;
            key = entry.getKey();
            value = entry.getValue();
            if (i == sz)
            {
                keys += key;
                values += value;
            } else
            {
                keys += key+",";
                values += value+",";
            }
        }
        return true;
    }
    boolean getSelectSegment(Map<String, String> mp,String del)
    {
        int sz=0,i=0;
        //All GETS
        sz = mp.size();i = 0;
        keys = "";
        values = "";
        String key,value;
        //Sort it
        List<String> sortedList = new ArrayList<String>(mp.keySet());
        Collections.sort(sortedList);
        int listsize=sortedList.size();
        for (i = 0; i < listsize; i++)
        {
            String s1 = sortedList.get(i);
            value=mp.get(s1);
            String ar[]=s1.split(del);
            int l=ar.length;
            if (i == listsize - 1)
            {
                if(l==2 && ar[0]!=null && ar[1]!=null)
                    keys += ar[1];
                else
                    keys += s1;//LAST
            }
            else
            {
                if(l==2 && ar[0]!=null && ar[1]!=null)
                   keys += ar[1] + ",";
                else
                   keys += s1 + ",";
            }
        }
        return true;
    }

    /**
     * Keys are walked in sorted order with their prefix number dropped, then split on _?, where a
     * trailing $ means and and + means or. 1_studid_? with =5 gives studid=5 and 2_gender_?$ with
     * ='F' gives and gender='F', so the clause is studid=5 and gender='F'; the first key in order
     * is the one without a connector.
     */
    boolean getConditionalSegment(Map<String, String> mp,String del)
    {
        String str="";
        int sz=0,i=0;
        sz = mp.size();i = 0;
        keys = "";
        //Loop Sort Conditional Entrie in cDict
        SortedSet<String> keys_cd = new TreeSet<String>(mp.keySet());
        Iterator it=keys_cd.iterator();
        for (i = 0; i < keys_cd.size(); i++)
        {
            String s1 =  (String)it.next();
            String []tarr=s1.split("_");
            String keystring;
            // A key that splits on underscores must give at least three pieces, since tarr[2] is
            // read; a key without underscores is used as is.
            if(tarr.length>1)
               keystring=tarr[1]+"_"+tarr[2];
            else
               keystring=tarr[0];
            String value=mp.get(s1);
            String ar[]=keystring.split(del);
            int l=ar.length;
            if(l==1 && ar[0]!=null)
                str=ar[0]+value;
            else {
                if (ar[l - 1].equals("$"))
                    str = " and " + ar[l - 2] + value;
                else if (ar[l - 1].equals("+"))
                    str = " or " + ar[l - 2] + value;
            }
            if(keys.isEmpty())
               keys=str;
            else
               keys+=str;
        }
        return true;
    }

    /**
     * Key and value are concatenated directly, so the value carries the operator: name with ='a'
     * gives name='a', with pairs joined by commas.
     */
    boolean getUpdateSegment( Map<String, String> mp)
    {
        int sz = mp.size();
        int i = 0;
        String key,value;
        keys = "";
        for (Map.Entry<String, String> entry : mp.entrySet())
        {
            i++;
            key = entry.getKey();
            value = entry.getValue();
            if (i == sz)
                keys += key+value;//LAST
            else
               keys += key+value+",";
        }
        return true;
    }

    boolean makeQuery()
    {
        if (this.operation == DB_OP.INSERT)
        {
            getInsertSegment(insertDict);
            sql_query = "insert into " + tablename + " (" + keys + ") values(" + values + ");";
        }
        else if(this.operation == DB_OP.UPDATE)
        {
            getUpdateSegment(insertDict);
            // keys_1 saves the set list because getConditionalSegment reuses and overwrites keys.
            String keys_1=keys;
            getConditionalSegment(condDict,"_\\?");
            sql_query = "update "+tablename+" set "+keys_1+" where "+keys+";";
        }
        else if (this.operation == DB_OP.SELECT)
        {
            getSelectSegment(getDict,"_");
            String keys_1=keys;
            getConditionalSegment(condDict,"_\\?");
            // orderby is cleared after use; populateDict also resets it at the start of each
            // parse.
            if(!orderby.isEmpty()) {
                sql_query = "select " + keys_1 + " from " + tablename + " where " + keys + orderby + ";";
                orderby="";
            }
            else
                sql_query = "select " + keys_1 + " from " + tablename + " where " + keys+";";
        }
        else if (this.operation == DB_OP.DELETE)
        {
            getConditionalSegment(condDict,"_\\?");
            sql_query="delete from "+tablename+" where "+keys+";";
        }
        else if(this.operation==DB_OP.SELECT2)
        {
            //All GETS
            String keys_1;
            getSelectSegment(getDict,"_");
            keys_1=keys;
            if(!orderby.isEmpty()) {
                // SELECT2 has no where clause and no trailing semicolon. For INVALID_QUERY no
                // branch runs, and sql_query keeps its previous text.
                sql_query = "select " + keys_1 + " from " + tablename + orderby;
                orderby="";
            }
            else
            sql_query = "select " + keys_1 + " from " + tablename;
        }
        System.out.println("QUERY FORMED="+sql_query);
       return true;
    }
     /**
      * Returns true and does nothing else; the pipeline's output is sql_query.
      */
     boolean ExecuteandReplyBuff()
     {
         return true;
     }

    /**
     * Each part is split on # and matched by its tag; a repeated tag keeps its last value and a
     * missing tag leaves its piece empty. With the string in main it prints select
     * tattperctbl.perc,tattperctbl.studid,tattperctbl.subid from tstudentinformationtbl ,
     * tattperctbl where the cond text. Returns false.
     */
    public boolean pme_v2(String tlvStr)
    {
          System.out.println("tlvStr="+tlvStr);
                  String[] parts;
          parts = tlvStr.split("&");
          String get_ids="",conditional_str="",table_str="", sql_str;
          for(int i=0;i<parts.length;i++)
          {
             //Process tables
              String[] p1;
              p1=parts[i].split("#");
              if(p1[0].equals("tables"))
                 table_str=p1[1];
              else if(p1[0].equals("get"))
                  get_ids=p1[1];
              else if(p1[0].equals("cond"))
                  conditional_str=p1[1];
          }
          sql_str="select "+get_ids+" from "+table_str+" where "+conditional_str;
          System.out.println("Query is="+sql_str);
          return false;
    }

    /**
     * Returns false on both paths, so callers read the outcome from operation and sql_query. Empty
     * input stops after clearing the maps, leaving operation and sql_query from any previous call.
     */
    public boolean pme(String tl)
    {
        this.tlv=tl;
        this.clearMap();
        if(tl.isEmpty())
        {
           return false;
        }
        this.populateDict();
        this.makeQuery();
        this.ExecuteandReplyBuff();
        return false;
    }
    /**
     * Runs the same pipeline for each tilde-separated statement. Each pass overwrites sql_query,
     * so after the loop only the last statement's query remains.
     */
    public boolean p_m_e(String tlv_x_multiple)
    {
        String singleArr[]=null;
        int sz=0;
        //Split here and then
        singleArr = tlv_x_multiple.split("~");
        sz=singleArr.length;
        for(int i=0;i<sz;i++)
        {
            tlv = singleArr[i];
            clearMap();
            populateDict();
            makeQuery();
            ExecuteandReplyBuff();
        }

        return true;
    }

    /**
     * Prints the initial state, with operation null and an empty query, then demonstrates pme_v2.
     */
    public static void main(String []args)
    {
        String s1=null;
        parseMakeExecute qobj=new parseMakeExecute();
        System.out.println("Operation:"+qobj.operation+"sql="+qobj.sql_query);

        s1="tables#tstudentinformationtbl , tattperctbl&get#tattperctbl.perc,tattperctbl.studid,tattperctbl.subid&cond#tattperctbl.studid=tstudentinformationtbl.studid and tstudentinformationtbl.gender='Female'";
        qobj.pme_v2(s1);
    }
}

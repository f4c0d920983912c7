/*
 * Holds three public raw lists, all null until a caller assigns them.
 */
package jalranix;

import java.util.List;

public class catpobj {
    public List frkm_lst=null;
    public List  tokm_lst=null;
    public List  pperkm_lst=null;
    
    public catpobj()
    {
        frkm_lst=null;
        tokm_lst=null;
        pperkm_lst=null;
    }
}

/*
 * Groups five raw, untyped lists of subdivision data with no methods.
 */
package jalranix;

import java.util.List;

public class subdivision {
    public List subdivision_id_lst=null;
    public List subdivision_lst=null;
    public List subdivision_code_lst=null;
    public List subdiv_division_id_lst=null;
    public List trips_lst=null;
    
    /**
     * Every list stays null after construction, so callers must assign one before iterating or
     * sizing it.
     */
    public subdivision()
    {
        subdivision_id_lst=null;
        subdivision_lst=null;
        subdivision_code_lst=null;
        subdiv_division_id_lst=null;
        trips_lst=null;
    }
}

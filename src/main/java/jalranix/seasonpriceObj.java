package jalranix;

public class seasonpriceObj {
    public String desc;
    /**
     * Fields without public are reachable only from classes in jalranix.
     */
    int catid;
    public int status;
    public double price;
    double vehicle_no;
    String vehicle;
    double expected_yield;
    double mileage;
    int res_flag=0;
    
    public seasonpriceObj()
    {
        
    }
}

/*
 * An empty class; its constructor ignores the context it is given.
 */
package gpslocationlib;

import android.content.Context;

/**
 * SugarFactoryLib builds one in its constructor and reads nothing from it, so it asks for no
 * location (and needs no permission).
 */
public class GPSLocationLib {

	public GPSLocationLib(Context ctx) {
	}
}

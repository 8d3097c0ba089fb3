/*
 * Serializable mutable pair of longs: start from t1, end from t2.
 */
package app.model;

import java.io.Serializable;

public class TimeRange  implements Serializable {

    public long start;

    public long end;

    public TimeRange(long t1,long t2){
        start = t1;
        end = t2;
    }
}

package g.e.a.a.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (not served) under its shrunk name: the data sets a
 * chart draws; c is getDataSetCount.
 */
public abstract class f_2 {
    protected final List<b> dataSets = new ArrayList<>();

    public int c() {
        return dataSets.size();
    }

    public b getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (b set : dataSets) {
            count += set.entries.size();
        }
        return count;
    }
}

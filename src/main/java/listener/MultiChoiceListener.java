package listener;

import java.util.Date;
import java.util.List;

/**
 * Told the days picked so far.
 */
public interface MultiChoiceListener {
    void onChoiceChanged(List<Date> dates);
}

package check;

import app.template.CheckRule;
import app.template.NoOpCheckRule;
import app.template.validate.CostTypeRule;
import app.template.validate.ListValueRule;
import app.template.validate.SafetyExpensesRule;

/**
 * Maps a form component to the check that runs on it before the required-field check: cost type
 * (100004), pictures (100011) and safety expenses (100012); other components get a check that
 * never fails.
 */
public class CheckRegistry {

    private static final CheckRegistry INSTANCE = new CheckRegistry();

    public static CheckRegistry getInstance() {
        return INSTANCE;
    }

    public CheckRule get(int componentId) {
        switch (componentId) {
            case 100004:
                return new CostTypeRule();
            case 100011:
                return new ListValueRule();
            case 100012:
                return new SafetyExpensesRule();
            default:
                return new NoOpCheckRule();
        }
    }
}

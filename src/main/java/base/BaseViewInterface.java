package base;

/**
 * Marks a screen as the view side of the train booking screens' models.
 */
public interface BaseViewInterface {
}

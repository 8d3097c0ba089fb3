package scroll;

/**
 * Told how opaque a scrolling page's top bar is: 0 while the page is at the top, 1 once it has
 * scrolled past the bar's height.
 */
public interface ScrollAlphaListener {
    void onScrollAlpha(float alpha);
}

/*
 * Static entry points that initialise the bridge library and build its four request item types.
 * Each factory passes its strings straight to the matching RequestTypes constructor and returns
 * the new item.
 */
package builder;

import bridge.BridgeLibrary;
import bridge.RequestTypes;

public class BridgeFactory {

    public static void initLibrary()
    {
        BridgeLibrary.init();
    }

    /**
     * The three strings reach the TripleItem constructor in the same order they are given here.
     */
    public static RequestTypes.TripleItem
    createTripleItem(String dataS, String str, String third)
    {
        return new RequestTypes.TripleItem(dataS, str, third);
    }

    public static RequestTypes.BasicItem
    createBasicItem(String dataS)
    {
        RequestTypes.BasicItem function = new RequestTypes.BasicItem(dataS);

        return function;
    }

    public static RequestTypes.PlainItem
    createPlainItem(String dataS) {
        RequestTypes.PlainItem function = new RequestTypes.PlainItem(dataS);

        return function;
    }


    public static RequestTypes.SimpleItem
    createSimpleItem(String dataS)
    {
        RequestTypes.SimpleItem function = new RequestTypes.SimpleItem(dataS);
        return function;
    }
}

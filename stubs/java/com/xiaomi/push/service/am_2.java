// Stand-in for the Xiaomi push SDK's service job holder: b_2 is one job run on the push service.
package com.xiaomi.push.service;

public class am_2 {
    public static abstract class b_2 implements Runnable {
        private final int type;

        public b_2(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}

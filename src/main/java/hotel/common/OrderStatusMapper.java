/*
 * Turns an order status code from 1 to 11 into its Chinese label; any other code gives "".
 */
package hotel.common;

import java.util.Arrays;

public class OrderStatusMapper {

    private static final int[] codes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    private static final String[] labels = { "待支付", "待确认", "已确认", "已完成", "已取消", "待取消", "提交订单", "取消中", "支付中", "支付成功", "订单异常" };

    /**
     * 返回订单状态文本
     *
     * @return 如果没有匹配到则返回空字符串
     */
    public static String getStatusText(int code) {
        // binarySearch needs codes sorted ascending, with labels kept index-aligned.
        int index = Arrays.binarySearch(codes, code);
        if (index < 0) return "";
        return labels[index];
    }
}

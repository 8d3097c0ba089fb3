package app.config2;

/**
 * 发票夹相关接口路径
 */
public class TordaTraApi {

    // 上传
    public static String uploadPath = "ctrip/TordaTra/app/upload";

    // 新增/修改发票
    public static String saveOrUpdatePath = "ctrip/tordaTra/saveOrUpdateTordaTra";

    // 删除发票
    public static String deletePath = "ctrip/tordaTra/deleteTordaTra";

    // 获取模板
    public static String templatePath = "ctrip//TordaTra/app/template";

    // 查询发票详情
    public static String getPath = "ctrip/tordaTra/getTordaTra";

    // 查询发票列表
    public static String listPath = "ctrip/tordaTra/getTordaTraList";

    /**
     * These fields are public, static and mutable. Segment casing differs between paths
     * (TordaTra, tordaTra), so keep each exactly as written.
     */
    public static String getNotEditPath = "ctrip/tordaTra/getTordaTraNotEdit";

    // 根据发票查报销单
    public static String getReimbursementListPath = "ctrip/tordaTra/getReimbursementListByInvoiceId";

}

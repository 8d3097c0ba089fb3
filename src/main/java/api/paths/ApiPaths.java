/*
 * Relative endpoint paths for the server API, one public static String per operation, under
 * prefixes such as mobileReimb/, flow/mobileReimb/, flow/pub/, user/, individ/ and erp/. Each
 * Chinese comment names the operation its path calls. The values hold no scheme or host, so a full
 * URL needs a base such as ApiConfig.apiBaseUrl in front. That base ends in '/', so a value with
 * no leading slash joins with exactly one separator: '…/api/' plus 'mobileReimb/reimbList' gives
 * '…/api/mobileReimb/reimbList'.
 */
package api.paths;

/**
 * The fields are plain mutable statics, not constants, so the current value is read each time a
 * field is used. Reassigning one changes what every later reader sees, and nothing here checks the
 * new value. costCentreListPage and costCentreSearchPage are separate fields that hold the same
 * path, so changing one leaves the other as it was. laborList and enclosureRenameTemplateEdit are
 * the only values that begin with '/'. Casing is stored exactly as written, including segments
 * such as ocr/Recognition and Enclosure/autoRename.
 */
public class ApiPaths {

	// 车辆列表
	public static String carListPage = "mobileReimb/mdata/findCarListByPage";
	// 保存资产信息
	public static String assetInfoSave = "mobileReimb/assetInfo/saveAssetInfo";
	// 资产列表
	public static String assetListPage = "mobileReimb/mdata/findAssetListByPage";
	// 费用中心
	public static String costCentreListPage = "mobileReimb/mdata/findCostCentreListByPage";
	// 根据项目名称获项目编码
	public static String wbsPage = "mobileReimb/mdata/findWbsByPage";
	// 接口名称：选择项目（获取项目列表）
	public static String wbsPageListByCompany = "mobileReimb/mdata/findWbsPageListByCompany";
	//接口名称：根据条件，获取指定公司的内部订单信息
	public static String innerOrderPage = "mobileReimb/mdata/findInnerOrderByPage";
	// 关联查询
	public static String associationList = "mobileReimb/disposable/associationlist";
	// 接口名称：根据合同编码或合同名字获取合同信息
	public static String contractListPage = "mobileReimb/mdata/findContractListByPage";
	// 接口名称：选择报销人
	public static String reimberList = "mobileReimb/getReimberList";
	//接口名称：是否大额费用
	public static String checkLargeCost = "mobileReimb/mdata/checkLargeCost";
	// 接口名称：获取受益部门列表
	public static String benefitingDepartmentList = "mobileReimb/shareConfig/getBenefitingDepartmentList";
	// 接口名称 ：费用附件列表
	public static String costEnclosureList = "mobileReimb/costEnclosure/list";
	// 接口名称 ：创建费用
	public static String costInfoCreate = "mobileReimb/costInfo/createCostInfo";
	// 接口名称：获取可使用的会签选项
	public static String gatherOptions = "mobileReimb/gatherInfo/getGatherOptions";
	// 接口名称：保存单条的费用凭证
	public static String costInfoSave = "mobileReimb/costInfo/save";
	// 保存发票信息
	public static String invoiceInfoSave = "mobileReimb/invoiceInfo/save";
	// 发票模板识别
	public static String invoiceTemplateRecognition = "mobileReimb/invoiceTemplate/recognition";
	// 接口名称：添加报销附件
	public static String reimbEnclosureAdd = "mobileReimb/reimbEnclosure/add";
	// 保存报销单(新增、修改)
	public static String reimbSave = "mobileReimb/saveReimb";
	// 接口名称：查询收款人信息
	public static String payeeInfoQuery = "user/queryPayeeInfo";
	// 接口名称：查询供应商
	public static String pubSupplierPage = "mobileReimb/mdata/findPubSupplierByPage";
	//获取发票信息
	public static String invoiceInfoGet = "mobileReimb/invoiceInfo/get";
	// 接口名称：根据项目编码获项目信息
	public static String wbsByCode = "mobileReimb/mdata/findWbsByWbsCode";
	// 获取报销单
	public static String reimbGet = "mobileReimb/getReimb";
	// 获取费用信息
	public static String costInfoGet = "mobileReimb/costInfo/get";
	// 接口名称 ：大额费用列表查询
	public static String largeCostList = "mobileReimb/mdata/getLargeCostList";
	// 接口名称：添加费用附件
	public static String costEnclosureAdd = "mobileReimb/costEnclosure/add";
	// 接口名称：根据大额费用与子费用条件获取子费用列表
	public static String subCostSearchByCollection = "mobileReimb/mdata/searchSubCostListByCollection";

	// OCR识别
	public static String ocrRecognition = "mobileReimb/ocr/Recognition";
	//获取预估总金额
	public static String costCollectionGet = "mobileReimb/mdata/getCostCollection";
	// 添加发票附件
	public static String invoiceEnclosureAdd = "mobileReimb/invoiceEnclosure/add";
	// 接口名称 ：大额费用匹配查询
	public static String costCollection = "mobileReimb/mdata/costCollection";
	// 发票识别
	public static String invoiceRecognition = "mobileReimb/invoice/recognition";
	// 接口名称 ：大额费用详情
	public static String largeCostListByCollection = "mobileReimb/mdata/getLargeCostListByCollection";
	// 提交草稿状态报销单
	public static String reimbCommit = "mobileReimb/commitReimb";

	//接口名称 ：小额费用详情
	public static String subCostListByCollection = "mobileReimb/mdata/getSubCostListByCollection";
	// 删除报销单
	public static String reimbDelete = "mobileReimb/delReimb";
	// 接口名称 ：大额费用匹配子费用查询
	public static String subCostList = "mobileReimb/mdata/getSubCostList";
	// 撤回
	public static String reimbRecall = "flow/mobileReimb/recall";
	// 创建报销单
	public static String reimbCreate = "mobileReimb/createReimb";
	// 审批通过待办
	public static String reimbApprove = "flow/mobileReimb/approve";
	//上次编辑
	public static String reimbReload = "mobileReimb/reloadReimb";
	//驳回待办
	public static String reimbRefuse = "flow/mobileReimb/refuse";
	// 获取审批单菜单
	public static String reimbExtMenuOptions = "mobileReimb/reimbExt/getReimbExtMenuOptions";
	// 接口名称：	获取费用分摊信息
	public static String costShareInfo = "mobileReimb/costShare/getCostShareInfo";
	//接口名称：提醒
	public static String urgeBacklog = "flow/pub/urgeBacklog";
	// 接口名称：	 获取分摊生成配置信息
	public static String shareConfig = "mobileReimb/shareConfig/getShareConfig";
	// 审批单发送邮件
	public static String reimbExtSendMail = "mobileReimb/reimbExt/sendMail";
	//接口名称：自动计算分摊金额
	public static String costShareAutoCalc = "mobileReimb/costShare/autoCalcShareAmount";
	//采购信息查询
	public static String purchaseDataFind = "erp/masterdata/findPurchaseData";
	// 接口名称：	保存费用分摊
	public static String costShareSave = "mobileReimb/costShare/saveCostShareInfo";
	// 采购订单详情
	public static String purchaseOrderDetailGet = "mobileReimb/purchaseOrderDetail/get";
	//接口名称：计算申请或报销金额
	public static String costShareCalc = "mobileReimb/costShare/calcShareAmount";
	// 获取员工备用金列表
	public static String advanceList = "individ/individinfo/dvancelist";
	//接口名称：判断报销单是否需要分摊
	public static String shareConfigCheck = "mobileReimb/shareConfig/checkShareConfig";
	//get查询项目里暂未离职人员
	public static String laborPersonList = "individ/mobilereim/laborPersonList";
	//查询项目 get
	public static String laborList = "/individ/mobilereim/laborList";
	//查询当前查询条件人员详情信息
	public static String laborPersonDetail = "individ/mobilereim/laborPersonDetail";
	// 接口名称：查询审批意见
	public static String apprOpinionQuery = "user/queryApprOpinion";
	// 接口名称           :是否已阅
	public static String readStatusUpdate = "flow/pub/updateReadStatus";
	// 接口名称             :保存审批意见
	public static String apprOpinionSave = "user/saveApprOpinion";
	//接口名称：删除审批意见
	public static String apprOpinionDelete = "user/deleteApprOpinion";
	// 附件重命名接口
	public static String enclosureAutoRename = "mobileReimb/Enclosure/autoRename";
	// 接口名称：根据报销单id获取报销单附件重命名模板-编辑
	public static String enclosureRenameTemplateEdit = "/mobileReimb/enclosureRenameTemplate/getEdit";

	// 报销单列表
	public static String reimbList = "mobileReimb/reimbList";
	// 接口名称：费用中心查询（列表）
	public static String costCentreSearchPage ="mobileReimb/mdata/findCostCentreListByPage";
	// 借款单列表（可关联）
	public static String loanBillList = "mobileReimb/loan/list";
	// 借款单详情
	public static String loanBillDetail = "mobileReimb/loan/detail";
}

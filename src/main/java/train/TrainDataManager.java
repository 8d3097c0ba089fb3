package train;

/**
 * What the train module is entered with: the travel application it books against and the
 * company and user it books for. The navigator fills it before it starts a train screen.
 */
public class TrainDataManager {

    private static TrainDataManager instance;

    private String applyOrderNo;
    private int companyId;
    private int userId;

    private TrainDataManager() {
    }

    public static synchronized TrainDataManager getInstance() {
        if (instance == null) {
            instance = new TrainDataManager();
        }
        return instance;
    }

    public void setApplyOrderNo(String applyOrderNo) {
        this.applyOrderNo = applyOrderNo;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

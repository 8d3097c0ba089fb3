package hotel;

/**
 * What the hotel module is entered with: the travel application it books against and the
 * company and user it books for. The navigator fills it before it starts a hotel screen.
 */
public class HotelDataManager {

    private static HotelDataManager instance;

    private String applyOrderNo;
    private int companyId;
    private int userId;
    private int userType;

    private HotelDataManager() {
    }

    public static synchronized HotelDataManager getInstance() {
        if (instance == null) {
            instance = new HotelDataManager();
        }
        return instance;
    }

    public void setApplyOrderNo(String applyOrderNo) {
        this.applyOrderNo = applyOrderNo;
    }

    public String getApplyOrderNo() {
        return applyOrderNo;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}

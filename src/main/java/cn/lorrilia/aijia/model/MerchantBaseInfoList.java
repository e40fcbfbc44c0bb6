/*
 * Holds one record of merchant settings and contact details rather than a collection. Every field
 * except id is a String, including rates, coordinates, flags and dates. The getters and setters
 * only read and assign, so any parsing, defaulting or validation of these strings is left to
 * callers. Unset fields read back as null, and id as 0.
 */
package cn.lorrilia.aijia.model;

public class MerchantBaseInfoList {

    /**
     * id is the only primitive field. It defaults to 0, so an unset id looks the same as an id of
     * 0.
     */
    private int id;
    private String address;
    private String agentCode;
    private String agentEmployeeName;
    private String agentName;
    /**
     * Rate fields such as agentRate, alipayRate, employeeRate, generalRate and wxRate are kept as
     * text. For example, "0.38" stays a String, and callers must parse it and handle null or empty
     * values themselves.
     */
    private String agentRate;
    private String agentUserType;
    private String alipayRate;
    private String cardColor;
    private String cashierVersion;
    /**
     * createDt is raw text, so comparing two values compares characters, not dates.
     */
    private String createDt;
    private String creator;
    private String employeeCode;
    private String employeeRate;
    private String failReason;
    private String generalRate;
    private String groupCode;
    /**
     * groupCode2 is stored separately from groupCode, and nothing here keeps the two consistent.
     */
    private String groupCode2;
    private String groupName;
    /**
     * The is-prefixed fields are strings, not booleans, and this class places no limit on their
     * values. Compare them by content with equals, not with ==.
     */
    private String isAccessNet;
    private String isDefault;
    private String isOpenDelivery;
    private String isOpenTime;
    private String isSms;
    /**
     * latitude and longitude are strings. Before any arithmetic they must be parsed, and
     * Double.parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    private String latitude;
    private String linkName;
    private String linkPhone;
    private String logo;
    private String longitude;
    /**
     * memberCard here is a String, unlike the double memberCard fields in the home figure classes.
     */
    private String memberCard;
    private String merchantCode;
    private String merchantDesc;
    private String merchantName;
    private String miniStockStatus;
    private String onlineOrderStatus;
    private String openTime;
    private String parentEmployeeCode;
    private String qrCode;
    /**
     * status is a String here, while other records keep status as an int.
     */
    private String status;
    private String stockValid;
    /**
     * versionCode and versionName are independent strings, with no numeric ordering implied.
     */
    private String versionCode;
    private String versionName;
    private String wxRate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentEmployeeName() {
        return agentEmployeeName;
    }

    public void setAgentEmployeeName(String agentEmployeeName) {
        this.agentEmployeeName = agentEmployeeName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentRate() {
        return agentRate;
    }

    public void setAgentRate(String agentRate) {
        this.agentRate = agentRate;
    }

    public String getAgentUserType() {
        return agentUserType;
    }

    public void setAgentUserType(String agentUserType) {
        this.agentUserType = agentUserType;
    }

    public String getAlipayRate() {
        return alipayRate;
    }

    public void setAlipayRate(String alipayRate) {
        this.alipayRate = alipayRate;
    }

    public String getCardColor() {
        return cardColor;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public String getCashierVersion() {
        return cashierVersion;
    }

    public void setCashierVersion(String cashierVersion) {
        this.cashierVersion = cashierVersion;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeRate() {
        return employeeRate;
    }

    public void setEmployeeRate(String employeeRate) {
        this.employeeRate = employeeRate;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getGeneralRate() {
        return generalRate;
    }

    public void setGeneralRate(String generalRate) {
        this.generalRate = generalRate;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupCode2() {
        return groupCode2;
    }

    public void setGroupCode2(String groupCode2) {
        this.groupCode2 = groupCode2;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }



    /**
     * Returns the stored flag text as is. A null result means the flag was never set.
     */
    public String getIsAccessNet() {
        return isAccessNet;
    }

    public void setIsAccessNet(String isAccessNet) {
        this.isAccessNet = isAccessNet;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsOpenDelivery() {
        return isOpenDelivery;
    }

    public void setIsOpenDelivery(String isOpenDelivery) {
        this.isOpenDelivery = isOpenDelivery;
    }

    public String getIsOpenTime() {
        return isOpenTime;
    }

    public void setIsOpenTime(String isOpenTime) {
        this.isOpenTime = isOpenTime;
    }

    public String getIsSms() {
        return isSms;
    }

    public void setIsSms(String isSms) {
        this.isSms = isSms;
    }

    /**
     * Returns the text last set, with no range check for a coordinate.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(String memberCard) {
        this.memberCard = memberCard;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * miniStockStatus and onlineOrderStatus are free text that this class does not interpret.
     */
    public String getMiniStockStatus() {
        return miniStockStatus;
    }

    public void setMiniStockStatus(String miniStockStatus) {
        this.miniStockStatus = miniStockStatus;
    }

    public String getOnlineOrderStatus() {
        return onlineOrderStatus;
    }

    public void setOnlineOrderStatus(String onlineOrderStatus) {
        this.onlineOrderStatus = onlineOrderStatus;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getParentEmployeeCode() {
        return parentEmployeeCode;
    }

    public void setParentEmployeeCode(String parentEmployeeCode) {
        this.parentEmployeeCode = parentEmployeeCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * stockValid is text, so its meaning depends on how callers compare it.
     */
    public String getStockValid() {
        return stockValid;
    }

    public void setStockValid(String stockValid) {
        this.stockValid = stockValid;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getWxRate() {
        return wxRate;
    }

    /**
     * Stores the rate string as given. No conversion happens, so "0.6" and "0.60" remain different
     * values.
     */
    public void setWxRate(String wxRate) {
        this.wxRate = wxRate;
    }

    /**
     * The only accessor pair that is not String-typed; it returns 0 when unset.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

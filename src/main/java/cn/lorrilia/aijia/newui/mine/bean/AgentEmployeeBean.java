/*
 * Plain data holder for an agent employee record. Every field is a public String, so rates, status
 * and ids stay text and need parsing before arithmetic.
 */
package cn.lorrilia.aijia.newui.mine.bean;

public class AgentEmployeeBean {

    public String id;
    public String agentCode;
    public String agentName;
    public String employeeCode;
    public String employeeName;
    public String password;
    public String userType;
    public String phone;
    public String email;
    public String certNo;
    public String generalRate;
    public String wechatId;
    public String logo;
    public String status;
}

// Stand-in for the ShareTrace install-attribution SDK (cn.net.shoot.sharetracesdk), which no
// registry here serves: the parameters an install was traced with.
package cn.net.shoot.sharetracesdk;

public class AppData {
    public String paramsData;

    @Override
    public String toString() {
        return "AppData{paramsData='" + paramsData + "'}";
    }
}

/*
 * Pairs a numeric module id with its display name, read from the JSON keys moduleId and
 * moduleName. The no-argument constructor serves parsing and leaves id 0 and name null when keys
 * are missing. The two-argument constructor builds entries in code.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One configured module of the app: its id picks the screen (see
 * BaseBottomNavigationViewActivity.getFragment) and its name is the label shown.
 */
public class Module {

    @SerializedName("moduleId")
    @Expose
    private int moduleId;
    @SerializedName("moduleName")
    @Expose
    private String moduleName;

    public Module() {
    }

    public Module(int moduleId, String moduleName) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }
}

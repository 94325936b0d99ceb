/*
 * Adds nothing to Module: its only constructor passes the id and name straight to Module's.
 */
package teldevik.com.tap.orderonline.models;

import teldevik.com.tap.home.models.appconfiguration.Module;

/**
 * A module row built in code (profile and loyalty lists); it is the configured Module under the
 * name those screens use.
 */
public class ModuleModel extends Module {

    public ModuleModel(int moduleId, String moduleName) {
        super(moduleId, moduleName);
    }
}

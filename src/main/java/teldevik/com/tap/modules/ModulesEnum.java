/*
 * Lists the app modules, each with a name string and a sub-channel number that the two getters
 * return.
 */
package teldevik.com.tap.modules;

public enum ModulesEnum {


    OO("OO", 1),
    EVENTS("EVENTS", 3);

    private final String moduleName;
    private final int subChannel;

    ModulesEnum(String moduleName, int subChannel) {

        this.moduleName = moduleName;
        this.subChannel = subChannel;
    }

    /**
     * For both constants the stored name is the same text as the constant's identifier, so for
     * example EVENTS gives "EVENTS".
     */
    public String getModuleName() {
        return this.moduleName;
    }

    public int getSubChannel() {
        return this.subChannel;
    }
}

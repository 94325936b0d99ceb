/*
 * Exposes the states map as an uninitialized public field, so it is null until assigned; toString
 * prints it.
 */
package teldevik.com.tap.orderonline.models;

import java.util.HashMap;

/**
 * Holds OrderStatesModel instances keyed by string.
 */

public class StateType {

    public HashMap<String, OrderStatesModel> states;

    @Override
    public String toString() {
        return "StateType{" +
                "states=" + states +
                '}';
    }
}

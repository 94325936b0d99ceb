/*
 * Keeps a process-wide lookup from (service type, state name) pairs to OrderStatesModel objects.
 * The single instance is built lazily by getInstance, whose first call loads the stored response
 * from SharedPreferenceUtil and fills the map from its delivery and pickup sections. init(String,
 * int) can later add or overwrite entries from a JSON asset under one service type. get looks a
 * pair up, optionally falls back to that service type's "DEFAULT" entry, and otherwise throws
 * CustomException.
 */
package teldevik.com.tap.orderonline;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;

public class OrderStates{

    /**
     * Because key equality includes the service type, the same state name stored for delivery and
     * for pickup gives two entries. A repeated pair replaces the earlier value.
     */
    HashMap<OrderStateType,OrderStatesModel> orderStates = new HashMap<>();

    /**
     * Created on the first getInstance call. The Context passed then is kept, and Contexts passed
     * to later calls are ignored.
     */
    private static OrderStates state = null;
    Gson gson;
    Context context;

    // singleton
    private OrderStates(Context  context){

        gson = new Gson();
        this.context = context;
        if(orderStates.size() == 0){
            // Loads the states last stored in shared preferences. init needs both the delivery and
            // pickup maps of the response to be non-null.
            OrderStatesResponseModel orderStatesModel =  SharedPreferenceUtil.getInstance(context).getOrderStates();
            init(orderStatesModel);
        }
    }

    /**
     * Example: get(2, "accepted", true) first looks up (2, "accepted"). If that is missing, it
     * returns (2, "DEFAULT") when present and otherwise throws. With getDefault false, a miss
     * throws at once. State names match case-sensitively.
     */
    public OrderStatesModel get(int servicetype,String orderStatus,boolean getDefault) throws CustomException {

        OrderStatesModel orderStatesModel = orderStates.get(new OrderStateType(servicetype,orderStatus));
        if(orderStatesModel == null) {
            if(getDefault) {
                orderStatesModel = orderStates.get(new OrderStateType(servicetype, "DEFAULT"));
                if (orderStatesModel != null) {
                    return orderStatesModel;
                }
            }
            throw new CustomException("invalid model for type "+orderStatus +" and service id "+servicetype);
        }
        return  orderStatesModel;
    }

    public void init(OrderStatesResponseModel orderStatesResponseModel) {

        for (Map.Entry<String, OrderStatesModel> entry : orderStatesResponseModel.delivery.entrySet()) {
            OrderStateType orderStateType = new OrderStateType(Constants.SERVICE_TYPE_DELIVERY,entry.getKey());
            orderStates.put(orderStateType,entry.getValue());
        }
        for (Map.Entry<String, OrderStatesModel> entry : orderStatesResponseModel.pickup.entrySet()) {
            OrderStateType orderStateType = new OrderStateType(Constants.SERVICE_TYPE_PICKUP,entry.getKey());
            orderStates.put(orderStateType,entry.getValue());
        }

    }
    public void init(String filename, int service_type) {

        String serviceStatesStr = Utils.loadJSONFromAsset(context,filename);
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds OrderStatesModel
        // values instead of plain maps.
        Type itemsMapType = new TypeToken<LinkedTreeMap<String, OrderStatesModel>>() {
        }.getType();
        LinkedTreeMap<String, OrderStatesModel> stateType = gson.fromJson(serviceStatesStr, itemsMapType);

        // The asset must hold a JSON object mapping state names to models. Its entries go under
        // the given service_type and overwrite any existing entries with the same name.
        for (Map.Entry<String, OrderStatesModel> entry : stateType.entrySet()) {
            OrderStateType orderStateType = new OrderStateType(service_type,entry.getKey());
            orderStates.put(orderStateType,entry.getValue());
        }
    }

    public static OrderStates getInstance(Context context){
        if(state==null){
            state = new OrderStates(context);
        }
        return state;
    }

    /**
     * Map key for orderStates. Its fields are public and settable, so changing a key after it is
     * stored changes its hash, and the map can no longer find the entry.
     */
    public static class OrderStateType
    {
        public int serviceId;
        public String orderType;

        public OrderStateType(int serviceId, String orderType) {
            this.serviceId = serviceId;
            this.orderType = orderType;
        }

        @Override
        public int hashCode(){
            // Equal keys give equal hashes, e.g. (1, "A") hashes to 1 + 65 = 66. Different pairs
            // can collide, such as (2, "@"), which also hashes to 66, and equals tells them apart.
            return serviceId + orderType.hashCode();
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj instanceof OrderStateType) {
                OrderStateType s = (OrderStateType) obj;
               try {
                   // Two keys are equal when the service IDs match and the order types hold the
                   // same characters, case-sensitively. If the comparison throws, for instance on
                   // a null orderType, the trace is printed and the check falls back to
                   // Object.equals, which compares identity.
                   if(s.getServiceId() == this.getServiceId() && s.getOrderType().contentEquals(this.getOrderType())){
                       return true;
                   }
               }catch (Exception ex){
                   ex.printStackTrace();
               }
           }

            return super.equals(obj);
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }

}

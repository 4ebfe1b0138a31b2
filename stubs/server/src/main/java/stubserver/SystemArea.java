package stubserver;

import com.google.gson.JsonObject;

/** Start-up: the init config and the device registration. */
class SystemArea implements Area {
    @Override
    public void register(Routes routes) {
        routes.add("/sys/init.php", call -> call.store.init);
        routes.add("/sys/init/abc.php", call -> {
            System.out.println("device: " + call.store.decrypt(call.get("device")));
            return new JsonObject();
        });
    }
}

// Stand-in for Fabric API's UseEntityCallback: the first listener that does not pass decides.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1269;
import net.minecraft.class_1937;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>(listeners -> (player, world, hand, entity, hitResult) -> {
        for (UseEntityCallback listener : listeners) {
            class_1269 result = listener.interact(player, world, hand, entity, hitResult);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    });

    /**
     * Player, hand, entity and hit result are untyped Object here, unlike Fabric.
     */
    class_1269 interact(Object player, class_1937 world, Object hand, Object entity, Object hitResult);
}

// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): a permission level and where messages go.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final int level;
    private final Consumer<String> output;

    public class_2168(int level, Consumer<String> output) {
        this.level = level;
        this.output = output;
    }

    public boolean method_9259(int required) {
        return level >= required;
    }

    /**
     * broadcastToOps is ignored; Minecraft also informs other operators when true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get().toString());
    }

    public void method_9213(class_2561 error) {
        output.accept("error: " + error);
    }
}

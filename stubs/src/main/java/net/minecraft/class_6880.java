// Stand-in for Minecraft's RegistryEntry (intermediary class_6880).
package net.minecraft;

import java.util.Optional;

public interface class_6880 {
    Optional<class_5321> method_40230();
}

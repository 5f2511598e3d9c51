// Stand-in for Minecraft's ServerCommandSource (server.command.ServerCommandSource).
package net.minecraft;

public record class_2168(int level) implements class_2172 {
    @Override public boolean method_9259(int level) { return this.level >= level; }
}

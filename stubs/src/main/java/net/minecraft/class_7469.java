// Stand-in for Minecraft's MessageSignatureData (network.message.MessageSignatureData).
package net.minecraft;

public record class_7469(byte[] data) {
}

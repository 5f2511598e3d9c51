// Stand-in for Fabric API's FabricDataGenerator: the data generator is not run here.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}

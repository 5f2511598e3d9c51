/*
 * Grants flight to a server-side player while a counter kept on IPlayerEntity keeps running, and
 * takes flight away once the effect is gone. Because method_5552 returns true, method_5572 runs on
 * each tick and passes field_7479 to tickEverwingsContractCounter. A false result removes this
 * effect. method_5562 then clears field_7479 and field_7478 and gives class_1294.field_5906 for
 * 200 ticks.
 */
package com.valralix.hexshield.entity.statusEffects.sactificialContract

import com.valralix.hexshield.item.ICustomDisplayInfo
import com.valralix.hexshield.mixin.api.IPlayerEntity
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_4081
import net.minecraft.class_5131

object EverwingsContractEffect: class_1291(class_4081.field_18273, 0), ICustomDisplayInfo {

    override fun getDisplayLabel(effect: class_1293): String? {
        return class_2561.method_43471("hexshield.misc.literal.inf").string
    }

    override fun method_5572(entity: class_1309?, amplifier: Int) {

        if (entity !is class_3222) return
        val world = entity.method_5770()
        if (world.field_9236) return
        // Players for whom method_7337 or method_7325 is true are skipped in both methods, so
        // their own flight flags are never touched.
        if(entity.method_7337() || entity.method_7325()) return

        // Если длится таймер - включаем полет
        if ((entity as IPlayerEntity).tickEverwingsContractCounter(entity.method_31549().field_7479)) {
            // Если не могла летать - включить полёт
            if (!entity.method_31549().field_7478) {
                entity.method_31549().field_7478 = true
                // method_7355 runs only when field_7478 has just changed, not on every tick.
                entity.method_7355()
            }
        } else {
            // Если время вышло - забираем наложенный эффект
            entity.method_6016(this)
        }
    }

    // Тикать эффект
    override fun method_5552(duration: Int, amplifier: Int): Boolean {
        return true
    }

    // Если эффект истекает
    override fun method_5562(entity: class_1309?, attributes: class_5131?, amplifier: Int) {
        if (entity !is class_1657) return
        if(entity.method_7337() || entity.method_7325()) return

        // If method_6059 still finds this effect on the entity, nothing is cleared, so flight is
        // taken only once the effect is actually gone.
        if (entity.method_6059(this)) return

        // Отключить способность летать
        entity.method_31549().field_7479 = false
        entity.method_31549().field_7478 = false
        entity.method_7355()

        // Дать медленное падение
        entity.method_6092(class_1293(class_1294.field_5906, 200))
    }

    override fun getDisplayLabel(stack: class_1799): String? {
        return super<ICustomDisplayInfo>.getDisplayLabel(stack)
    }
}

/*
 * Registers block capabilities for three block entity types when NeoForge fires the capability
 * registration event. Each provider is a lambda that runs on every lookup and returns a handler or
 * null based on the block entity's current state. The freezer hides its tank and items while
 * working and otherwise switches between its output and input inventories. Both cabinets share one
 * rule: they expose only their automation handler, and only to queries that name a side.
 */
package com.ixvavan.kaleidoscope_world_liquor.init.registry;

import com.ixvavan.kaleidoscope_world_liquor.init.ModBlockEntities;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

@EventBusSubscriber(modid = "kaleidoscope_world_liquor")
public class CapabilitiesRegistry {

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // 注册制冷罐（流体与物品独立控制）
        event.registerBlockEntity(
                Capabilities.FluidHandler.BLOCK,
                ModBlockEntities.FREEZER_BE.get(),
                (be, side) -> {
                    // 运行中流体端不暴露
                    return be.isWorking() ? null : be.tank;
                }
        );
        // The freezer's checks run in a fixed order. For example, a working freezer with a
        // finished output still returns null, because the working check comes first.
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntities.FREEZER_BE.get(),
                (be, side) -> {
                    // At most one inventory is exposed at a time. While an output is held,
                    // automation never reaches the input inventory.
                    // 运行中：完全隐藏物品端
                    if (be.isWorking()) return null;
                    // 有产物：仅在产物可被自动化取出时暴露产物端，否则不暴露。
                    if (be.hasOutput()) return be.canOutputBeExtractedByAutomation() ? be.outputInventory : null;
                    // This line is reached only when the freezer is idle and holds no output, so
                    // input can be inserted only once the previous product is gone.
                    return be.inputInventory;
                }
        );

        // 酒柜：仅在 side 不为 null 时暴露物品句柄。
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntities.BAR_CABINET_BE.get(),
                (be, side) -> {
                    // A query with no face gets nothing. Hoppers and pipes query with a face, so
                    // they reach the handler.
                    return side == null ? null : be.getAutomationHandler();
                }
        );

        // 酒窖柜：仅在 side 不为 null 时暴露物品句柄，供漏斗/管道读写。
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntities.BAR_CELLAR_CABINET_BE.get(),
                (be, side) -> {
                    return side == null ? null : be.getAutomationHandler();
                }
        );
    }

}

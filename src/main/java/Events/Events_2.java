/*
 * Runs on each player join and, from two text keys in the plugin configuration, either sends a
 * coloured welcome line naming the player or lays out lobby items and, with the PvP key on, strips
 * a combat kit. Both keys are read on every join and must equal the exact text "true". The lobby
 * path tests hotbar slots 0, 8 and 4 in turn, writing the compass, note block and chest there.
 * Every path that reaches the PvP key runs the same strip sequence. That sequence puts an iron
 * sword in slot 6, then picks one case from the slot 6 stack seen at join and the iron armor worn,
 * clears matching armor and removes pearls, arrows and a bow. The kit checks compare freshly built
 * template stacks by value, using equals, contains and removeItem.
 */
package Events;

import Scan.Scan_2;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class Events_2 implements Listener {

    /**
     * Main plugin instance. It is used only to reach its configuration at each join, and it is set
     * once by the constructor and never reassigned in this class.
     */
    private Scan_2 plugin;

    /**
     * Stores the plugin without any check. A null passed here would only show up at the first
     * join, when getConfig is called on it and throws.
     */
    public Events_2(Scan_2 plugin) {

        this.plugin = plugin;
    }


    // Greets the player when the welcome message is enabled; otherwise sets the lobby items and, with PvP on, strips the PvP kit
    @EventHandler
    public void alEntrar(PlayerJoinEvent event) {

        Player player = event.getPlayer();

        // What slot 6 held on joining. The PvP strip puts the iron sword in slot 6 before it looks
        // for the diamond sword, so that check reads this stack, which is null for an empty slot.
        ItemStack slot_6 = player.getInventory().getItem(6);

        // Fetched once per join and reused for both switches, the greeting key and the PvP key.
        FileConfiguration config = plugin.getConfig();

        // Greeting switch. Only the exact text "true" turns the greeting on, because String.equals
        // is case- and space-sensitive, so "TRUE", "yes" or " true" send the player down the
        // lobby-item path instead.
        String path = "Config.mensaje-bienvenida";

        // Armor templates, each a single iron piece with no item meta. The equals tests below
        // match a worn piece only if it also has amount 1, the same type and the same meta, so an
        // enchanted or renamed iron helmet compares unequal and stays on.
        ItemStack helmet = new ItemStack(Material.IRON_HELMET, 1);
        ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE, 1);
        ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS, 1);
        ItemStack boots = new ItemStack(Material.IRON_BOOTS, 1);
        // The diamond sword serves only as a pattern, for the slot 6 test and for removeItem. The
        // iron sword is the item actually handed out in slot 6.
        ItemStack diamond_sword = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemStack iron_sword = new ItemStack(Material.IRON_SWORD, 1);
        // PvP switch, compared with the same exact "true" test as the greeting key. Each branch
        // that reaches it reads it again from the config instead of reading it once here.
        String path_pvp = "Config.PvP";
        // Lobby items for slots 0, 4 and 8, each a new stack of one that setItem places into the
        // player's inventory.
        ItemStack compass = new ItemStack(Material.COMPASS, 1);
        ItemStack chest = new ItemStack(Material.CHEST, 1);
        ItemStack note_block = new ItemStack(Material.NOTE_BLOCK, 1);
        // Amounts matter here. contains(ItemStack) looks for a stack equal to the template, amount
        // included, so the pearl check succeeds only for a stack of exactly 2 and the arrow check
        // only for a stack of exactly 15. A slot of 2 pearls counts, but a slot of 3 does not.
        ItemStack enderpearl = new ItemStack(Material.ENDER_PEARL, 2);
        ItemStack bow = new ItemStack(Material.BOW, 1);
        ItemStack arrow = new ItemStack(Material.ARROW, 15);

        // The bow template carries arrow knockback at level 2, so removeItem(bow) takes only a bow
        // with that same enchantment and no other meta, and a plain bow is left alone. Level 2 is
        // within that enchantment's range for a bow, so addEnchantment accepts it even though this
        // call sits outside any try block and runs on every join.
        bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);


        // The greeting and the lobby items exclude each other. When this test is true the player
        // only receives the message, and nothing in the inventory is touched on this join.
        if (config.getString(path).equals("true")) {

            // Key of the message template. Its & colour codes and %player% placeholders are
            // resolved on the next line.
            String texto_bienvenida = "Config.mensaje-bienvenida-texto";

            // Colours are resolved first, then the name: translateAlternateColorCodes turns
            // &-codes into section-sign codes, and replaceAll swaps every %player%. For the
            // template "&aHola %player%!" and the player Steve, the result is a green "Hola
            // Steve!". The pattern has no regex metacharacters, so it matches literally, but in
            // the replacement text a $ or \ would be read as a group reference or an escape.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(texto_bienvenida)).replaceAll("%player%", player.getName()));

        } else {

            // Start of the lobby layout. The three nested tests on slots 0, 8 and 4 each have a
            // write branch and a keep branch, giving eight paths. Every path that reaches the PvP
            // key then runs the same strip sequence; the paths differ only in which lobby items
            // were written.
            if (player.getInventory().getItem(0) != compass) {

                // Slot 0 is the first hotbar slot. setItem overwrites whatever stack was there and
                // does not hand it back.
                player.getInventory().setItem(0, compass);

                // Second level, slot 8, the last hotbar slot, which receives the note block on
                // this path.
                if (player.getInventory().getItem(8) != note_block) {

                    // Written before slot 4 is tested, so the note block stays placed even if the
                    // strip below throws and is caught.
                    player.getInventory().setItem(8, note_block);

                    // Third level, slot 4, the middle of the hotbar's nine slots.
                    if (player.getInventory().getItem(4) != chest) {

                        // On this path slots 0, 8 and 4 are all written before the PvP key is
                        // read.
                        player.getInventory().setItem(4, chest);

                        // The PvP strip runs only for an exact "true". Any other value leaves the
                        // player with the lobby items and with slot 6 as it was at join.
                        if (config.getString(path_pvp).equals("true")) {

                            // Placed outside the try, so the player keeps the iron sword in slot 6
                            // even when a later step of the strip throws and is caught.
                            player.getInventory().setItem(6, iron_sword);


                            // Any exception thrown while matching or removing items is caught and
                            // its stack trace printed. The steps after the failing one are skipped,
                            // and the items already set or removed stay that way.
                            try {
                                // The cases are tried in a fixed order: a diamond sword in slot 6,
                                // then an iron helmet, chestplate, leggings and boots. The first
                                // match picks the case, and further armor is looked at only inside
                                // that case. A player who joined with a plain diamond sword in
                                // slot 6 takes this case whatever armor they wear.
                                if (diamond_sword.equals(slot_6)) {

                                    // Slot 6 already holds the iron sword, so this takes one
                                    // matching diamond sword from another slot, if one is there.
                                    // When none is, removeItem changes nothing, and the leftover
                                    // map it returns is ignored.
                                    player.getInventory().removeItem(diamond_sword);

                                    // In the diamond-sword case all four armor slots are emptied
                                    // whatever they hold, not only iron pieces. A diamond helmet
                                    // is cleared just like an iron one.
                                    player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                    // removeItem then takes 2 similar pearls, scanning from the
                                    // first slot, so they need not come from the stack that made
                                    // contains true. With 5 pearls in slot 1 and 2 in slot 3, the
                                    // 5 become 3 and slot 3 keeps its 2.
                                    if (player.getInventory().contains(enderpearl)) {

                                        player.getInventory().removeItem(enderpearl);
                                    }

                                    // The same exact-amount rule applies to arrows. Only a stack
                                    // of exactly 15 triggers removal of 15, so with 16 arrows in
                                    // one slot and no stack of 15, no arrows are removed.
                                    if (player.getInventory().contains(arrow)) {

                                        player.getInventory().removeItem(arrow);
                                    }

                                    // No contains guard is needed here, because removeItem on an
                                    // absent bow leaves the inventory as it was. Only a bow
                                    // similar to the template, with arrow knockback 2, is taken.
                                    player.getInventory().removeItem(bow);

                                    // Writes the same sword to slot 6 a second time, so the case
                                    // ends with slot 6 holding the iron sword. Every armor case
                                    // below ends with this write as well.
                                    player.getInventory().setItem(6, iron_sword);


                                } else {

                                    // Iron helmet case, reached when the join-time slot 6 held no
                                    // matching diamond sword. If getItem returns null for an empty
                                    // head slot, calling equals on it throws a
                                    // NullPointerException, and control jumps straight to the
                                    // catch.
                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                        // The head is cleared first, and the other iron pieces are
                                        // then tested one by one. A player wearing an iron helmet
                                        // and diamond boots keeps the boots.
                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                        if (player.getInventory().contains(enderpearl)) {

                                            player.getInventory().removeItem(enderpearl);

                                        }

                                        if (player.getInventory().contains(arrow)) {

                                            player.getInventory().removeItem(arrow);
                                        }

                                        // Pearls, arrows and the bow are removed in this case too.
                                        // Every case of the strip, the fallback included, attempts
                                        // these three removals whatever armor matched.
                                        player.getInventory().removeItem(bow);


                                        // Chest, legs and feet are each cleared only if they hold
                                        // the plain iron piece, unlike the diamond-sword case,
                                        // which empties them unconditionally. With an iron helmet,
                                        // diamond chestplate, iron leggings and iron boots,
                                        // everything except the chestplate comes off.
                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                        }

                                        if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                        }

                                        // Each of these reads can also throw on an empty slot. A
                                        // throw here leaves the helmet already cleared and skips
                                        // the closing slot 6 write, although the iron sword
                                        // written before the try stays in place.
                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                        }

                                        player.getInventory().setItem(6, iron_sword);

                                    } else {


                                        // Iron chestplate case, taken only when the head did not
                                        // hold a plain iron helmet, so the helmet test never
                                        // cleared the head on this path.
                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                            // The chest is cleared before the consumables, in the
                                            // same order as the helmet case.
                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                            if (player.getInventory().contains(enderpearl)) {

                                                player.getInventory().removeItem(enderpearl);
                                            }

                                            if (player.getInventory().contains(arrow)) {

                                                player.getInventory().removeItem(arrow);
                                            }

                                            player.getInventory().removeItem(bow);

                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                            }

                                            // Legs and feet are still tested in this case. With a
                                            // leather cap, iron chestplate, iron leggings and
                                            // diamond boots, the chestplate and leggings come off,
                                            // while the cap and the boots stay.
                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                            }

                                            if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                            }

                                            player.getInventory().setItem(6, iron_sword);

                                        } else {

                                            // Leggings case, for a player with neither a plain
                                            // iron helmet nor a plain iron chestplate, for example
                                            // a gold helmet over a leather chestplate.
                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);

                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);


                                                if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                }

                                                // The feet are checked by value against the boots
                                                // template, so plain iron boots come off here while
                                                // enchanted iron boots stay on.
                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                }

                                                player.getInventory().setItem(6, iron_sword);

                                            } else {

                                                // Boots case, the last armor test. It is reached
                                                // only when head, chest and legs held none of the
                                                // plain iron templates, for example chainmail on all
                                                // three.
                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);

                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    // The consumables are removed exactly as in the
                                                    // other cases before the remaining armor slots are
                                                    // looked at.
                                                    player.getInventory().removeItem(bow);


                                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {

                                                    // Fallback when nothing matched, such as a full
                                                    // diamond armor set. No armor is cleared. Slot 6 is
                                                    // written before the removals here rather than after
                                                    // them, which ends in the same state, since none of
                                                    // the removals matches an iron sword.
                                                    player.getInventory().setItem(6, iron_sword);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);
                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    // Last step of the fallback. A bow with no
                                                    // enchantment, or with knockback at another level,
                                                    // stays in the inventory.
                                                    player.getInventory().removeItem(bow);

                                                }

                                            }

                                        }

                                    }
                                }

                            } catch (Exception e) {
                                // printStackTrace writes to standard error. The exception is not
                                // rethrown, so the join handler returns normally and the player
                                // gets no message about it.
                                e.printStackTrace();

                            }
                        }
                    } else {

                        // Reached when slot 4 was left as it was by the test above. The strip then
                        // runs without writing the chest into slot 4.
                        if (player.getInventory().getItem(4) == chest) {

                            // PvP strip for the path where slots 0 and 8 were written and slot 4
                            // kept. Its cases and their order match the strip on the all-written
                            // path.
                            if (config.getString(path_pvp).equals("true")) {

                                // Here too the sword is written before the try, so it survives any
                                // exception thrown by the armor checks.
                                player.getInventory().setItem(6, iron_sword);


                                try {

                                    // slot_6 is passed as the argument, so an empty slot 6, which
                                    // reads as null, gives false here rather than an exception,
                                    // and the armor cases are tried next.
                                    if (diamond_sword.equals(slot_6)) {

                                        // As on the all-written path, this removes a diamond sword
                                        // from a slot other than 6, because slot 6 has just been
                                        // overwritten.
                                        player.getInventory().removeItem(diamond_sword);

                                        // Four unconditional clears: any helmet, chestplate,
                                        // leggings and boots are removed, iron or not.
                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                        // Pearls are removed only when some slot holds exactly 2.
                                        // A player with 1 pearl in slot 2 and 1 in slot 5 has no
                                        // stack of 2, so neither pearl is removed.
                                        if (player.getInventory().contains(enderpearl)) {

                                            player.getInventory().removeItem(enderpearl);
                                        }

                                        if (player.getInventory().contains(arrow)) {

                                            player.getInventory().removeItem(arrow);
                                        }

                                        player.getInventory().removeItem(bow);

                                        player.getInventory().setItem(6, iron_sword);


                                    } else {

                                        // Helmet case of this path. As before, an empty head slot
                                        // that reads as null makes equals throw and sends control
                                        // to the catch.
                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                            if (player.getInventory().contains(enderpearl)) {

                                                player.getInventory().removeItem(enderpearl);

                                            }

                                            if (player.getInventory().contains(arrow)) {

                                                player.getInventory().removeItem(arrow);
                                            }

                                            player.getInventory().removeItem(bow);


                                            // The remaining iron pieces are taken only where each
                                            // equals its plain template of amount 1.
                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                            }

                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                            }

                                            if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                            }

                                            player.getInventory().setItem(6, iron_sword);

                                        } else {


                                            // Chestplate case, for a head slot that held something
                                            // other than a plain iron helmet.
                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);
                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);

                                                if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                }

                                                player.getInventory().setItem(6, iron_sword);

                                            } else {

                                                // Leggings case. Of the checks that follow, only the
                                                // feet test compares a slot with its own matching
                                                // template.
                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);

                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    player.getInventory().removeItem(bow);


                                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {

                                                    // Boots case, reached after three failed armor
                                                    // tests.
                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);

                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);


                                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                        }

                                                        player.getInventory().setItem(6, iron_sword);

                                                    } else {

                                                        // Fallback with no armor match: only the sword write
                                                        // and the consumable removals.
                                                        player.getInventory().setItem(6, iron_sword);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);
                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);

                                                    }

                                                }

                                            }

                                        }
                                    }

                                } catch (Exception e) {
                                    // Any exception from the inventory and equipment calls in this
                                    // block ends up here and is not rethrown.
                                    e.printStackTrace();
                                }
                            }
                        } else {

                            return;

                        }
                    }
                } else {

                    // Keep branch for slot 8, reached when slot 8 was not written by the test
                    // above. On this path slot 0 already holds the compass.
                    if (player.getInventory().getItem(8) == note_block) {

                        // The slot 4 test is repeated here, under the keep branch of slot 8.
                        if (player.getInventory().getItem(4) != chest) {

                            // The chest is written, so on this path slots 0 and 4 are set but slot
                            // 8 is not.
                            player.getInventory().setItem(4, chest);

                            // PvP strip for the path with slots 0 and 4 written; its cases are the
                            // same as on the other paths.
                            if (config.getString(path_pvp).equals("true")) {

                                // Unconditional sword write, made before any case is chosen.
                                player.getInventory().setItem(6, iron_sword);


                                try {

                                    // A player who joined with a plain iron sword in slot 6, an
                                    // iron helmet, leather chestplate and leggings and iron boots
                                    // gets false here. The helmet case below then clears the
                                    // helmet and the boots.
                                    if (diamond_sword.equals(slot_6)) {

                                        // Removes one plain diamond sword found anywhere other
                                        // than slot 6, which now holds the iron sword.
                                        player.getInventory().removeItem(diamond_sword);

                                        // Every armor slot is emptied here, with no test of what
                                        // it holds.
                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                        if (player.getInventory().contains(enderpearl)) {

                                            player.getInventory().removeItem(enderpearl);
                                        }

                                        if (player.getInventory().contains(arrow)) {

                                            player.getInventory().removeItem(arrow);
                                        }

                                        player.getInventory().removeItem(bow);

                                        player.getInventory().setItem(6, iron_sword);


                                    } else {

                                        // Helmet case. If the head slot comes back as an empty
                                        // stack rather than null, equals simply returns false and
                                        // the chestplate test runs next.
                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                            if (player.getInventory().contains(enderpearl)) {

                                                player.getInventory().removeItem(enderpearl);

                                            }

                                            if (player.getInventory().contains(arrow)) {

                                                player.getInventory().removeItem(arrow);
                                            }

                                            player.getInventory().removeItem(bow);


                                            // Each of these three clears runs only when its slot
                                            // equals the plain iron template.
                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                            }

                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                            }

                                            if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                            }

                                            player.getInventory().setItem(6, iron_sword);

                                        } else {


                                            // Chestplate case, cleared before the consumables and
                                            // the leg and feet checks.
                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);
                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);

                                                if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                }

                                                player.getInventory().setItem(6, iron_sword);

                                            } else {

                                                // Leggings case. The legs are cleared first, then
                                                // the feet if they hold plain iron boots.
                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);

                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    player.getInventory().removeItem(bow);


                                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {

                                                    // Boots case, reached when no plain iron helmet,
                                                    // chestplate or leggings was worn.
                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);

                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);


                                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                        }

                                                        player.getInventory().setItem(6, iron_sword);

                                                    } else {

                                                        // Fallback: armor is left as worn, and slot 6 is
                                                        // rewritten before the removals.
                                                        player.getInventory().setItem(6, iron_sword);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);
                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        // Leaves a bow in place unless it matches the
                                                        // knockback 2 template.
                                                        player.getInventory().removeItem(bow);

                                                    }

                                                }

                                            }

                                        }
                                    }

                                } catch (Exception e) {
                                    // Catches exceptions from every step of this strip, so the
                                    // handler returns normally.
                                    e.printStackTrace();

                                }
                            }
                        } else {

                            // Keep branch for slot 4, under the keep branch of slot 8. Only slot 0
                            // was written on this path.
                            if (player.getInventory().getItem(4) == chest) {

                                // PvP strip for the path where only the compass was written.
                                if (config.getString(path_pvp).equals("true")) {

                                    player.getInventory().setItem(6, iron_sword);


                                    try {
                                        // Same first case: the slot 6 stack captured at join
                                        // against a one-item diamond sword with no meta.
                                        if (diamond_sword.equals(slot_6)) {

                                            // Removal here cannot reach slot 6, which already
                                            // holds the iron sword, so only a diamond sword in
                                            // another slot is taken.
                                            player.getInventory().removeItem(diamond_sword);

                                            // Unconditional clears of all four armor slots in the
                                            // diamond-sword case.
                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                            if (player.getInventory().contains(enderpearl)) {

                                                player.getInventory().removeItem(enderpearl);
                                            }

                                            if (player.getInventory().contains(arrow)) {

                                                player.getInventory().removeItem(arrow);
                                            }

                                            player.getInventory().removeItem(bow);

                                            player.getInventory().setItem(6, iron_sword);


                                        } else {

                                            // Helmet case. An iron helmet with any enchantment,
                                            // damage or name fails this test, and the checks
                                            // continue with the chestplate.
                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);

                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);


                                                // The chestplate is cleared here only if it too is
                                                // plain iron.
                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                }

                                                player.getInventory().setItem(6, iron_sword);

                                            } else {


                                                // Chestplate case, reached when the head held
                                                // something other than a plain iron helmet.
                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);
                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    player.getInventory().removeItem(bow);

                                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {

                                                    // Leggings case. A gold helmet, leather chestplate,
                                                    // iron leggings and iron boots lose the leggings and
                                                    // the boots, and keep the rest.
                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);

                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);


                                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                        }

                                                        player.getInventory().setItem(6, iron_sword);

                                                    } else {

                                                        // Boots case, the last armor test before the
                                                        // fallback.
                                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                            if (player.getInventory().contains(enderpearl)) {

                                                                player.getInventory().removeItem(enderpearl);

                                                            }

                                                            if (player.getInventory().contains(arrow)) {

                                                                player.getInventory().removeItem(arrow);
                                                            }

                                                            player.getInventory().removeItem(bow);


                                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                            }

                                                            player.getInventory().setItem(6, iron_sword);

                                                        } else {

                                                            // Fallback when nothing matched: only the sword
                                                            // write and the consumable removals.
                                                            player.getInventory().setItem(6, iron_sword);

                                                            if (player.getInventory().contains(enderpearl)) {

                                                                player.getInventory().removeItem(enderpearl);
                                                            }

                                                            if (player.getInventory().contains(arrow)) {

                                                                player.getInventory().removeItem(arrow);
                                                            }

                                                            player.getInventory().removeItem(bow);

                                                        }

                                                    }

                                                }

                                            }
                                        }

                                    } catch (Exception e) {
                                        // An exception stops the remaining steps of this strip and
                                        // is printed, not rethrown.
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                return;
                            }
                        }

                    } else {

                        return;
                    }
                }

            } else {

                // Keep branch for slot 0. The compass is not written on this path, and slots 8 and
                // 4 go through the same nested tests as on the written-compass side.
                if (player.getInventory().getItem(0) == compass) {


                    // Slot 8 test under the kept slot 0.
                    if (player.getInventory().getItem(8) != note_block) {

                        // Note block written; slot 0 was left as it was.
                        player.getInventory().setItem(8, note_block);

                        // Slot 4 test, third level on this side.
                        if (player.getInventory().getItem(4) != chest) {

                            // On this path slots 8 and 4 are written and slot 0 is not.
                            player.getInventory().setItem(4, chest);

                            // PvP strip, read again from the config for this path.
                            if (config.getString(path_pvp).equals("true")) {

                                // The sword write happens whether or not any later step of the
                                // strip succeeds.
                                player.getInventory().setItem(6, iron_sword);


                                try {

                                    // With a plain diamond sword in slot 6 at join, this case wins
                                    // regardless of armor. Example: a player in full iron armor
                                    // with that sword loses all four pieces here rather than going
                                    // through the piecewise iron checks.
                                    if (diamond_sword.equals(slot_6)) {

                                        player.getInventory().removeItem(diamond_sword);

                                        // Clears all four armor slots with no type check.
                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                        // Exact-amount guard: a stack of exactly 2 pearls is
                                        // needed before 2 are taken.
                                        if (player.getInventory().contains(enderpearl)) {

                                            player.getInventory().removeItem(enderpearl);
                                        }

                                        // A stack of exactly 15 arrows is needed before 15 are
                                        // taken.
                                        if (player.getInventory().contains(arrow)) {

                                            player.getInventory().removeItem(arrow);
                                        }

                                        player.getInventory().removeItem(bow);

                                        player.getInventory().setItem(6, iron_sword);


                                    } else {

                                        // Helmet case. An empty head slot that reads as null
                                        // throws here, and the catch ends the strip.
                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                            if (player.getInventory().contains(enderpearl)) {

                                                player.getInventory().removeItem(enderpearl);

                                            }

                                            if (player.getInventory().contains(arrow)) {

                                                player.getInventory().removeItem(arrow);
                                            }

                                            player.getInventory().removeItem(bow);


                                            // Chest, legs and feet are each compared with their
                                            // own plain template before being cleared.
                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                            }

                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                            }

                                            if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                            }

                                            player.getInventory().setItem(6, iron_sword);

                                        } else {


                                            // Chestplate case. The chest is cleared before the
                                            // consumables.
                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);
                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);

                                                if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                }

                                                player.getInventory().setItem(6, iron_sword);

                                            } else {

                                                // Leggings case. After the consumables only the feet
                                                // test uses its matching template.
                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);

                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    player.getInventory().removeItem(bow);


                                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {

                                                    // Boots case, the last armor test before the
                                                    // fallback.
                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);

                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);


                                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                        }

                                                        player.getInventory().setItem(6, iron_sword);

                                                    } else {

                                                        // Fallback: no armor is touched on this path.
                                                        player.getInventory().setItem(6, iron_sword);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);
                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);

                                                    }

                                                }

                                            }

                                        }
                                    }

                                } catch (Exception e) {
                                    // Caught here so that a failing inventory call does not escape
                                    // the join handler.
                                    e.printStackTrace();

                                }
                            }
                        } else {

                            // Keep branch for slot 4, where slot 8 was written and slots 0 and 4
                            // were kept.
                            if (player.getInventory().getItem(4) == chest) {

                                // PvP strip for the path where only the note block was written.
                                if (config.getString(path_pvp).equals("true")) {

                                    // The iron sword goes into slot 6 ahead of the case tests.
                                    player.getInventory().setItem(6, iron_sword);


                                    try {
                                        // For a player whose slot 6 was empty at join, slot_6 is
                                        // null, so this is false and the armor tests decide.
                                        if (diamond_sword.equals(slot_6)) {

                                            // Only a diamond sword outside slot 6 can still be
                                            // found and removed here.
                                            player.getInventory().removeItem(diamond_sword);

                                            // In this case every armor slot is cleared, whatever
                                            // it holds.
                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                            if (player.getInventory().contains(enderpearl)) {

                                                player.getInventory().removeItem(enderpearl);
                                            }

                                            if (player.getInventory().contains(arrow)) {

                                                player.getInventory().removeItem(arrow);
                                            }

                                            player.getInventory().removeItem(bow);

                                            player.getInventory().setItem(6, iron_sword);


                                        } else {

                                            // Helmet case. If the head slot reads as null, equals
                                            // throws and control passes to the catch.
                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);

                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);


                                                // These three clears happen only for plain iron
                                                // pieces of amount 1.
                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                }

                                                player.getInventory().setItem(6, iron_sword);

                                            } else {


                                                // Chestplate case, with the head not holding a plain
                                                // iron helmet.
                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);
                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    player.getInventory().removeItem(bow);

                                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {

                                                    // Leggings case; the legs are cleared first.
                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);

                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);


                                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                        }

                                                        player.getInventory().setItem(6, iron_sword);

                                                    } else {

                                                        // Boots case, reached after the helmet, chestplate
                                                        // and leggings tests all failed.
                                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                            if (player.getInventory().contains(enderpearl)) {

                                                                player.getInventory().removeItem(enderpearl);

                                                            }

                                                            if (player.getInventory().contains(arrow)) {

                                                                player.getInventory().removeItem(arrow);
                                                            }

                                                            player.getInventory().removeItem(bow);


                                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                            }

                                                            player.getInventory().setItem(6, iron_sword);

                                                        } else {

                                                            // Fallback with no match: armor is unchanged and
                                                            // only the consumables are removed.
                                                            player.getInventory().setItem(6, iron_sword);

                                                            if (player.getInventory().contains(enderpearl)) {

                                                                player.getInventory().removeItem(enderpearl);
                                                            }

                                                            if (player.getInventory().contains(arrow)) {

                                                                player.getInventory().removeItem(arrow);
                                                            }

                                                            player.getInventory().removeItem(bow);

                                                        }

                                                    }

                                                }

                                            }
                                        }

                                    } catch (Exception e) {
                                        // Exceptions from this block are printed, not rethrown.
                                        e.printStackTrace();
                                    }
                                }
                            } else {

                                return;


                            }
                        }


                    } else {

                        // Keep branch for slot 8 under the kept slot 0, so neither the compass nor
                        // the note block is written on this path.
                        if (player.getInventory().getItem(8) == note_block) {

                            // Slot 4 test on the path where slots 0 and 8 were kept.
                            if (player.getInventory().getItem(4) != chest) {

                                // The chest is the only lobby item written on this path.
                                player.getInventory().setItem(4, chest);

                                // PvP strip for the path that wrote only the chest.
                                if (config.getString(path_pvp).equals("true")) {

                                    // Slot 6 receives the iron sword before the armor checks.
                                    player.getInventory().setItem(6, iron_sword);


                                    try {
                                        // The first matching case wins. A diamond sword in slot 6
                                        // at join outranks any armor test below.
                                        if (diamond_sword.equals(slot_6)) {

                                            // Removes a diamond sword from any slot other than 6,
                                            // if one similar to the template exists.
                                            player.getInventory().removeItem(diamond_sword);

                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                            if (player.getInventory().contains(enderpearl)) {

                                                player.getInventory().removeItem(enderpearl);
                                            }

                                            if (player.getInventory().contains(arrow)) {

                                                player.getInventory().removeItem(arrow);
                                            }

                                            player.getInventory().removeItem(bow);

                                            player.getInventory().setItem(6, iron_sword);


                                        } else {

                                            // Helmet case, cleared before the consumables and the
                                            // remaining pieces.
                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);

                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);


                                                // Each further piece is cleared only if it equals
                                                // its plain iron template.
                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                }

                                                if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                    player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                }

                                                player.getInventory().setItem(6, iron_sword);

                                            } else {


                                                // Chestplate case. The chest is cleared, then the
                                                // consumables, then the remaining pieces.
                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);
                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    player.getInventory().removeItem(bow);

                                                    if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {

                                                    // Leggings case. A player in an iron helmet would
                                                    // never reach this, since the helmet case comes
                                                    // first.
                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);

                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);


                                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                        }

                                                        player.getInventory().setItem(6, iron_sword);

                                                    } else {

                                                        // Boots case, the last armor match tried before the
                                                        // fallback.
                                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                            if (player.getInventory().contains(enderpearl)) {

                                                                player.getInventory().removeItem(enderpearl);

                                                            }

                                                            if (player.getInventory().contains(arrow)) {

                                                                player.getInventory().removeItem(arrow);
                                                            }

                                                            player.getInventory().removeItem(bow);


                                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                            }

                                                            player.getInventory().setItem(6, iron_sword);

                                                        } else {

                                                            // Fallback: the sword write, then up to three
                                                            // removals.
                                                            player.getInventory().setItem(6, iron_sword);

                                                            if (player.getInventory().contains(enderpearl)) {

                                                                player.getInventory().removeItem(enderpearl);
                                                            }

                                                            if (player.getInventory().contains(arrow)) {

                                                                player.getInventory().removeItem(arrow);
                                                            }

                                                            player.getInventory().removeItem(bow);

                                                        }

                                                    }

                                                }

                                            }
                                        }

                                    } catch (Exception e) {
                                        // Any exception in this strip ends here and the handler
                                        // returns normally.
                                        e.printStackTrace();

                                    }
                                }
                            } else {

                                // Keep branch for slot 4 with slots 0 and 8 also kept, the path on
                                // which no lobby item is written.
                                if (player.getInventory().getItem(4) == chest) {

                                    // The PvP strip still runs on this path when the key is
                                    // "true", so the sword and the kit removal happen without any
                                    // lobby items being placed.
                                    if (config.getString(path_pvp).equals("true")) {

                                        // Written before the case tests, as on every other path.
                                        player.getInventory().setItem(6, iron_sword);


                                        try {
                                            // The choice again rests on the join-time slot 6
                                            // stack, not on the iron sword placed just above.
                                            if (diamond_sword.equals(slot_6)) {

                                                // Removal is limited to a diamond sword outside slot
                                                // 6.
                                                player.getInventory().removeItem(diamond_sword);

                                                // All four armor slots are emptied in this case.
                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);
                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);
                                                player.getEquipment().setItem(EquipmentSlot.LEGS, null);
                                                player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                if (player.getInventory().contains(enderpearl)) {

                                                    player.getInventory().removeItem(enderpearl);
                                                }

                                                if (player.getInventory().contains(arrow)) {

                                                    player.getInventory().removeItem(arrow);
                                                }

                                                player.getInventory().removeItem(bow);

                                                player.getInventory().setItem(6, iron_sword);


                                            } else {

                                                // Helmet case. A null head stack would make equals
                                                // throw here.
                                                if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(helmet)) {

                                                    player.getEquipment().setItem(EquipmentSlot.HEAD, null);


                                                    if (player.getInventory().contains(enderpearl)) {

                                                        player.getInventory().removeItem(enderpearl);

                                                    }

                                                    if (player.getInventory().contains(arrow)) {

                                                        player.getInventory().removeItem(arrow);
                                                    }

                                                    player.getInventory().removeItem(bow);


                                                    // Plain iron pieces on the chest, legs and feet come
                                                    // off in this case.
                                                    if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                        player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                    }

                                                    if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                        player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                    }

                                                    player.getInventory().setItem(6, iron_sword);

                                                } else {


                                                    // Chestplate case, for a head without a plain iron
                                                    // helmet.
                                                    if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(chestplate)) {

                                                        player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                        if (player.getInventory().contains(enderpearl)) {

                                                            player.getInventory().removeItem(enderpearl);
                                                        }

                                                        if (player.getInventory().contains(arrow)) {

                                                            player.getInventory().removeItem(arrow);
                                                        }

                                                        player.getInventory().removeItem(bow);

                                                        if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                            player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                        }

                                                        if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                            player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                        }

                                                        player.getInventory().setItem(6, iron_sword);

                                                    } else {

                                                        // Leggings case. The legs are cleared, then the
                                                        // consumables are removed.
                                                        if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(leggings)) {

                                                            player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                            if (player.getInventory().contains(enderpearl)) {

                                                                player.getInventory().removeItem(enderpearl);

                                                            }

                                                            if (player.getInventory().contains(arrow)) {

                                                                player.getInventory().removeItem(arrow);
                                                            }

                                                            player.getInventory().removeItem(bow);


                                                            if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                                player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                                player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                            }

                                                            if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                                player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                            }

                                                            player.getInventory().setItem(6, iron_sword);

                                                        } else {

                                                            // Boots case, the last armor test of this path.
                                                            if (player.getInventory().getItem(EquipmentSlot.FEET).equals(boots)) {

                                                                player.getEquipment().setItem(EquipmentSlot.FEET, null);

                                                                if (player.getInventory().contains(enderpearl)) {

                                                                    player.getInventory().removeItem(enderpearl);

                                                                }

                                                                if (player.getInventory().contains(arrow)) {

                                                                    player.getInventory().removeItem(arrow);
                                                                }

                                                                player.getInventory().removeItem(bow);


                                                                if (player.getInventory().getItem(EquipmentSlot.HEAD).equals(chestplate)) {

                                                                    player.getEquipment().setItem(EquipmentSlot.HEAD, null);

                                                                }

                                                                if (player.getInventory().getItem(EquipmentSlot.CHEST).equals(leggings)) {

                                                                    player.getEquipment().setItem(EquipmentSlot.CHEST, null);

                                                                }

                                                                if (player.getInventory().getItem(EquipmentSlot.LEGS).equals(boots)) {

                                                                    player.getEquipment().setItem(EquipmentSlot.LEGS, null);

                                                                }

                                                                player.getInventory().setItem(6, iron_sword);

                                                            } else {

                                                                // Fallback: no armor is cleared, the sword is
                                                                // rewritten and the kit consumables are removed.
                                                                player.getInventory().setItem(6, iron_sword);

                                                                if (player.getInventory().contains(enderpearl)) {

                                                                    player.getInventory().removeItem(enderpearl);
                                                                }

                                                                if (player.getInventory().contains(arrow)) {

                                                                    player.getInventory().removeItem(arrow);
                                                                }

                                                                // Takes a bow only if it matches the knockback 2
                                                                // template.
                                                                player.getInventory().removeItem(bow);

                                                            }

                                                        }

                                                    }

                                                }
                                            }

                                        } catch (Exception e) {
                                            // Final catch of the handler. The exception is printed
                                            // and the join handler returns normally.
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    return;
                                }

                            }

                        } else {

                            return;

                        }
                    }
                }
            }
        }
    }
}

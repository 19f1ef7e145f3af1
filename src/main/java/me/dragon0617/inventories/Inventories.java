/*
 * Builds the hub's chest-style menus with Bukkit inventories not tied to any holder, and opens
 * each one for a player. Items come from ItemUtil helpers, and text uses '&' colour codes that
 * ItemUtil.format translates. The main menu shows the balance EconomyManager reports for the given
 * name, read once when the menu is built. The slot machine runs a BukkitRunnable on FancyHub.pl's
 * scheduler that counts its own runs. On run 25 it fills the nine slots, pays a configured credit
 * amount through EconomyManager and sends a chat message. On run 40 it closes the player's
 * inventory and cancels itself.
 */
package me.dragon0617.inventories;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.EconomyManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Holds only static methods that build a fresh Inventory on every call, so no menu state is shared
 * between players or between calls.
 */
public class Inventories {

	/**
	 * The caller passes the name that EconomyManager uses for the balance lookup; it is not taken
	 * from the player object.
	 */
	public static void openMainMenu(Player p, String name) {
		// Forty-five slots give five rows, and item positions below are written as 9 * row +
		// column with both counted from zero.
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ItemUtil.format("&c&lMenu"));
		// Slot 4 is the middle of the top row, and the credit figure is fixed when the menu opens,
		// so changes made while it is open are not shown.
		inv.setItem(4, ItemUtil.makeItem(Material.GOLD_NUGGET, ItemUtil.format("&6" + EconomyManager.getBalance(name) + " &aCredits"),
				ItemUtil.format("&eUse these credits to buy gadgets!")));
		// Row 2 holds three entries at columns 0, 4 and 8, which are slots 18, 22 and 26.
		inv.setItem(9 * 2, ItemUtil.makeItem(Material.NETHER_STAR, ItemUtil.format("&b&lParticles"),
				ItemUtil.format("&eOpen this to play &ecool auras!")));
		inv.setItem(9 * 2 + 4, ItemUtil.makeItem(Material.GOLD_HELMET, ItemUtil.format("&6&lHats"),
				ItemUtil.format("&eOpen this to equip awesome hats!")));
		inv.setItem(9 * 2 + 8,
				ItemUtil.makeItem(Material.MINECART, ItemUtil.format("&a&lGadgets"),
						ItemUtil.format("&eOpen this up to use cool gadgets!")));
		// Slot 31 (row 3, column 4) and slot 40 (row 4, column 4) sit in the middle column below
		// the centre entry.
		inv.setItem(9 * 3 + 4, ItemUtil.makeItem(Material.GOLD_INGOT, ItemUtil.format("&6&lSlot machine"),
				ItemUtil.format("&eOpen this up roll for tokens!")));
		inv.setItem(9 * 4 + 4, ItemUtil.makeItem(Material.CHEST, ItemUtil.format("&6&lTreasure"),
				ItemUtil.format("&eUse your tokens to buy treasure chests!")));
		p.openInventory(inv);
	}

	/**
	 * Both parameters are final because the anonymous runnable below captures them along with the
	 * inventory.
	 */
	public static void openTokenSlotMachine(final Player p, final String name) {
		// This single nine-slot row is the reel display; it starts empty and stays empty until the
		// task's twenty-fifth run.
		final Inventory inv = Bukkit.createInventory(null, 9, ItemUtil.format("&e&lSlot Machine"));
		new BukkitRunnable() {
			// Counts how many times the task has run; it belongs to this one runnable, so each
			// spin has its own counter.
			int ticks = 0;

			public void run() {
				this.ticks++;
				// A sound plays on every run, so the player hears a repeated tick for the whole
				// spin.
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
				// Rewards are decided only once, on the twenty-fifth run, so runs 1 to 24 are
				// sound only.
				if (this.ticks == 25) {
					for (int i = 0; i < 3; i++) {
						inv.setItem(i, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4));
					}
					// The pane loops cover slots 0 to 2 and 5 to 8, but slot 5 is overwritten a
					// few lines below, so only slots 6 to 8 keep a pane.
					for (int i = 5; i < 9; i++) {
						inv.setItem(i, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4));
					}
					int[] item = new int[4];
					item[0] = 263;
					item[1] = 264;
					item[2] = 265;
					item[3] = 266;
					// Math.random() is in [0, 1), so times 4 and truncated gives an index from 0
					// to 3; for example 0.73 gives 2.92, which becomes index 2.
					int choose = (int) (Math.random() * 4.0D);
					// The same chosen id fills slots 3, 4 and 5, so all three reels always match.
					inv.setItem(3, new ItemStack(item[choose]));
					inv.setItem(4, new ItemStack(item[choose]));
					inv.setItem(5, new ItemStack(item[choose]));
					// Each of the four reward checks runs on its own and looks at the whole
					// inventory. Each one reads its amount from FancyHub.pl's config and adds it
					// to the current balance. With SlotMachineCoal at 5 and a balance of 100, the
					// new balance is 105.
					if (inv.contains(Material.COAL)) {
						double coal = FancyHub.pl.getConfig().getDouble("SlotMachineCoal");
						EconomyManager.setBalance(name, EconomyManager.getBalance(name) + coal);
						p.sendMessage(ItemUtil.format("&eYou have received " + coal + " credits"));
					}
					// In this branch the message is sent before the balance is updated, unlike the
					// other three branches.
					if (inv.contains(Material.IRON_INGOT)) {
						double iron = FancyHub.pl.getConfig().getDouble("SlotMachineIron");
						p.sendMessage(ItemUtil.format("&eYou have received " + iron + " credits"));
						EconomyManager.setBalance(name, EconomyManager.getBalance(name) + iron);
					}
					// Unlike the Material-based checks, this one passes an ItemStack, so it
					// matches a stack equal to a single plain gold ingot.
					if (inv.contains(new ItemStack(Material.GOLD_INGOT))) {
						double gold = FancyHub.pl.getConfig().getDouble("SlotMachineGold");
						EconomyManager.setBalance(name, EconomyManager.getBalance(name) + gold);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&eYou have gotten " + gold + " credits"));
					}
					if (inv.contains(Material.DIAMOND)) {
						double diamond = FancyHub.pl.getConfig().getDouble("SlotMachineDiamond");
						EconomyManager.setBalance(name, EconomyManager.getBalance(name) + diamond);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&aYou have gotten " + diamond + " credits"));
					}
				}
				// Fifteen runs after the reveal, the task plays a final sound, closes whatever
				// inventory the player has open and stops itself, so the spin ends on the fortieth
				// run.
				if (this.ticks == 40) {
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
					p.closeInventory();
					cancel();
				}
			}
		}.runTaskTimer(FancyHub.pl, 0L, 0L);
		p.openInventory(inv);
	}

	/**
	 * Slots 0 to 13 each hold one particle option. The player sees the option's item if they hold
	 * the matching fancyhub permission, or a barrier with the same lore if they do not.
	 */
	public static void openParticleMenu(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9 * 3, ItemUtil.format("&b&lParticles"));

		// Each option uses a pair of opposite permission checks, so exactly one setItem runs per
		// slot. The pair's order does not matter; for the emerald atom and blood aura entries the
		// barrier check comes first.
		if (p.hasPermission("fancyhub.flameaura"))
			inv.setItem(0, ItemUtil.makeItem(Material.BLAZE_POWDER, ItemUtil.format("&6Flame Aura"),
					ItemUtil.format("&ePlay a cool looking flame aura around you!")));

		if (!p.hasPermission("fancyhub.flameaura"))
			inv.setItem(0, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking flame aura around you!")));
		if (p.hasPermission("fancyhub.snowaura"))
			inv.setItem(1, ItemUtil.makeItem(Material.SNOW_BALL, ItemUtil.format("&fSnow Aura"),
					ItemUtil.format("&ePlay a cool looking snow aura around you!")));

		// This barrier's name is also bold, unlike the other no-permission entries.
		if (!p.hasPermission("fancyhub.snowaura"))
			inv.setItem(1,
					ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&c&lNo Perms!"),
							ItemUtil.format("&ePlay a cool looking snow aura around you!")));
		if (p.hasPermission("fancyhub.glyphaura"))
			inv.setItem(2, ItemUtil.makeItem(Material.BOOK, ItemUtil.format("&7Glyph Aura"),
					ItemUtil.format("&ePlay a cool looking glyph aura around you!")));

		if (!p.hasPermission("fancyhub.glyphaura"))
			inv.setItem(2, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking glyph aura around you!")));
		if (p.hasPermission("fancyhub.fireworksparkaura"))
			inv.setItem(3, ItemUtil.makeItem(Material.FIREWORK, ItemUtil.format("&fFirework Spark Aura"), ItemUtil
					.format("&ePlay a cool looking firework spark aura around you!")));

		if (!p.hasPermission("fancyhub.fireworksparkaura"))
			inv.setItem(3, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"), ItemUtil
					.format("&ePlay a cool looking firework spark aura around you!")));
		if (p.hasPermission("fancyhub.heartaura"))
			inv.setItem(4, ItemUtil.makeItem(Material.YELLOW_FLOWER, ItemUtil.format("&cHeart Aura"),
					ItemUtil.format("&ePlay a cool looking heart aura around you!")));

		if (!p.hasPermission("fancyhub.heartaura"))
			inv.setItem(4, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking heart aura around you!")));
		if (p.hasPermission("fancyhub.watersplashaura"))
			inv.setItem(5,
					ItemUtil.makeItem(Material.WATER_BUCKET, ItemUtil.format("&bWater Splash Aura"),
							ItemUtil.format("&ePlay a cool looking water splash aura around you!")));

		if (!p.hasPermission("fancyhub.watersplashaura"))
			inv.setItem(5, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking water splash aura around you!")));
		if (p.hasPermission("fancyhub.emeraldaura"))
			inv.setItem(6,
					ItemUtil.makeItem(Material.EMERALD, ItemUtil.format("&aEmerald Aura"),
							ItemUtil.format("&ePlay a cool looking emerald aura around you!")));

		if (!p.hasPermission("fancyhub.emeraldaura"))
			inv.setItem(6, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking emerald aura around you!")));
		if (p.hasPermission("fancyhub.rainbownotesaura"))
			inv.setItem(7,
					ItemUtil.makeItem(Material.JUKEBOX, ItemUtil.format("&aRainbow Notes Aura"),
							ItemUtil.format("&ePlay a cool looking rainbow note aura around you!")));

		if (!p.hasPermission("fancyhub.rainbownotesaura"))
			inv.setItem(7, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking rainbow note aura around you!")));
		if (p.hasPermission("fancyhub.rainbowdustaura"))
			inv.setItem(8,
					ItemUtil.makeItem(Material.REDSTONE, ItemUtil.format("&aRainbow Dust Aura"),
							ItemUtil.format("&ePlay a cool looking rainbow dust aura around you!")));

		if (!p.hasPermission("fancyhub.rainbowdustaura"))
			inv.setItem(8, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking rainbow dust aura around you!")));
		// Slot 9 starts the second row, so slots 9 to 13 continue directly after the first row's
		// nine options.
		if (p.hasPermission("fancyhub.bloodhelix"))
			inv.setItem(9, ItemUtil.makeItem(Material.REDSTONE_BLOCK, ItemUtil.format("&4Blood Helix"),
					ItemUtil.format("&ePlay a cool looking blood helix around you!")));

		if (!p.hasPermission("fancyhub.bloodhelix"))
			inv.setItem(9, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool looking blood helix around you!")));
		if (p.hasPermission("fancyhub.rainbowhelix"))
			inv.setItem(10,
					ItemUtil.makeItem(Material.RED_MUSHROOM, ItemUtil.format("&4R&3a&ei&bn&ab&do&cw &aHelix"),
							ItemUtil.format("&ePlay a cool looking rainbow helix around you!")));

		if (!p.hasPermission("fancyhub.rainbowhelix"))
			inv.setItem(10,
					ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
							ItemUtil.format("&ePlay a cool looking rainbow helix around you!")));
		if (p.hasPermission("fancyhub.emeraldrings"))
			inv.setItem(11, ItemUtil.makeItem(Material.EMERALD_BLOCK, ItemUtil.format("&aEmerald Rings"),
					ItemUtil.format("&ePlay a cool looking emerald spiral around you!")));

		if (!p.hasPermission("fancyhub.emeraldrings"))
			inv.setItem(11,
					ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
							ItemUtil.format("&ePlay a cool looking emerald spiral around you!")));

		if (!p.hasPermission("fancyhub.emeraldatom"))
			inv.setItem(12,
					ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
							ItemUtil.format("&ePlay a cool looking emerald atom around you!")));
		if (p.hasPermission("fancyhub.emeraldatom"))
			inv.setItem(12, ItemUtil.makeItem(Material.EMERALD, ItemUtil.format("&aEmerald Atom"),
					ItemUtil.format("&ePlay a cool looking emerald atom around you!")));

		if (!p.hasPermission("fancyhub.bloodaura"))
			inv.setItem(13, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cNo Perms!"),
					ItemUtil.format("&ePlay a cool blood aura around yourself!")));
		if (p.hasPermission("fancyhub.bloodaura"))
			inv.setItem(13, ItemUtil.makeItem(Material.REDSTONE_BLOCK, ItemUtil.format("&cBlood Aura"),
					ItemUtil.format("&ePlay a cool blood aura around yourself!")));

		// Slot 22 is the centre of the bottom row, and its barrier item is named Remove Aura.
		// Permission barriers use the same material, so only the name tells them apart.
		inv.setItem(9 * 2 + 4,
				ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&c&lRemove Aura"), ItemUtil.format("&cRemove your current aura!")));
		p.openInventory(inv);
	}

	/**
	 * The hat menu has no permission checks; every player sees all eight hats plus the remove
	 * entry in slot 8.
	 */
	public static void openHatMenu(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, ItemUtil.format("&c&lHats"));
		inv.setItem(0,
				ItemUtil.makeItem(Material.GLASS, ItemUtil.format("&f&lAstronaut"),
						ItemUtil.format("&eLook like an astronaut that came from space")));
		inv.setItem(1, ItemUtil.makeItem(Material.TNT, ItemUtil.format("&4&lT&7&lN&7&lT &c&lHat"), ItemUtil.format("&eBOOM!")));
		// Skull entries take an owner name as the first argument. The fourth argument is null for
		// the Herobrine, Notch and Endermen entries and a formatted string for the Dread Lord and
		// Squid entries.
		inv.setItem(2,
				ItemUtil.makeSkull("Herobrine", ItemUtil.format("&6&lHerobrine"), ItemUtil.format("&eScare the crap out of others!"), null));
		inv.setItem(3, ItemUtil.makeSkull("Notch", ItemUtil.format("&c&lNotch"), ItemUtil.format("&eLook like the Owner of Minecraft!"), null));

		inv.setItem(4, ItemUtil.makeSkull("DreadSkinOwner", ItemUtil.format("&7&lDread Lord"), ItemUtil.format("&eFrom the depths of hell."),
				ItemUtil.format("&eFeed on the souls of others!")));

		inv.setItem(5,
				ItemUtil.makeSkull("Squid", ItemUtil.format("&b&lSquid"), ItemUtil.format("&eJust Keep Swimming!"),
						ItemUtil.format("&eJust Keep Swimming!")));
		inv.setItem(6,
				ItemUtil.makeSkull("Endermen", ItemUtil.format("&d&lEndermen"), ItemUtil.format("&eBeware Dont Look Me In The Eyes!"), null));
		// Slots 7 and 8 are plain items again rather than skulls.
		inv.setItem(7, ItemUtil.makeItem(Material.LEATHER_HELMET, ItemUtil.format("&a&lDisco Hat"), ItemUtil.format("&aPARTY!")));
		inv.setItem(8, ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&c&lRemove Hat"), ItemUtil.format("&eRemove current hat!")));

		p.openInventory(inv);
	}

	/**
	 * Fifteen gadgets fill slots 0 to 14 in order, and the rest of the 27 slots stay empty except
	 * for the remove entry.
	 */
	public static void openGadgetsMenu(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9 * 3, ItemUtil.format("&a&lGadgets"));
		inv.setItem(0, ItemUtil.makeItem(Material.BLAZE_ROD, ItemUtil.format("&6Fun Gun"), ItemUtil.format("&eSO MUCH FUN!")));
		inv.setItem(1,
				ItemUtil.makeItem(Material.WOOD_HOE, ItemUtil.format("&fQuake Gun"), ItemUtil.format("&eShoot a straight line of particles!")));
		inv.setItem(2,
				ItemUtil.makeItem(Material.TNT, ItemUtil.format("&4T&7N&4T &7Launcher"), ItemUtil.format("&eLaunch a piece of dynomite into the air!")));
		inv.setItem(3,
				ItemUtil.makeItem(Material.DIAMOND_HOE, ItemUtil.format("&cFirework Gun"), ItemUtil.format("&eShoot cool looking fireworks!")));
		inv.setItem(4,
				ItemUtil.makeItem(Material.ENDER_PEARL, ItemUtil.format("&2Eather Pearl"),
						ItemUtil.format("&eRide on this and be king of the world!")));
		inv.setItem(5,
				ItemUtil.makeItem(Material.WOOL, ItemUtil.format("&4Exploding Sheep"),
						ItemUtil.format("&eSpawn in an exploding sheep!")));
		inv.setItem(6,
				ItemUtil.makeItem(Material.DIAMOND_BARDING, ItemUtil.format("&bFreeze Ray"),
						ItemUtil.format("&eFREEZE RAY! FREEZE RAY! FREEZE RAY!")));
		// Slots 7 and 13 both use STICK, so within this menu only the display name tells the
		// teleport stick from the wizard wand.
		inv.setItem(7,
				ItemUtil.makeItem(Material.STICK, ItemUtil.format("&5Teleport Stick"), ItemUtil.format("&eTeleport all over the place!")));
		inv.setItem(8,
				ItemUtil.makeItem(Material.CACTUS, ItemUtil.format("&aCowboy"), ItemUtil.format("&eRide on other players!")));
		inv.setItem(9,
				ItemUtil.makeItem(Material.BOOK, ItemUtil.format("&6Almighty Enchanter"),
						ItemUtil.format("&eMake yourself look like an almighty enchanter!")));
		inv.setItem(10,
				ItemUtil.makeItem(Material.COOKIE, ItemUtil.format("&eFortune Cookie"),
						ItemUtil.format("&eBe lucky enough to receive a lucky fortune!")));
		inv.setItem(11,
				ItemUtil.makeItem(Material.GOLD_BARDING, ItemUtil.format("&6Flame Launcher"),
						ItemUtil.format("&eBurn other players with this device!")));
		inv.setItem(12,
				ItemUtil.makeItem(Material.BOW, ItemUtil.format("&6Explosive Bow"), ItemUtil.format("&eShoot an explosive arrow!")));
		inv.setItem(13,
				ItemUtil.makeItem(Material.STICK, ItemUtil.format("&5Wizard Wand"), ItemUtil.format("&eCast a random magical spell!")));
		inv.setItem(14,
				ItemUtil.makeItem(Material.WEB, ItemUtil.format("&fTornado"), ItemUtil.format("&eBlow players away with this gadget")));

		// Slot 22 matches the remove slot in the particle menu, so both three-row menus put their
		// remove entry in the bottom-row centre.
		inv.setItem(9 * 2 + 4,
				ItemUtil.makeItem(Material.BARRIER, ItemUtil.format("&cRemove Gadget"), ItemUtil.format("&eRemove your gadget!")));
		p.openInventory(inv);
	}
}

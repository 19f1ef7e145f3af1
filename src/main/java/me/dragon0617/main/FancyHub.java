/*
 * Main plugin class: on enable it publishes itself through a static field, creates the economy and
 * balance managers, wires both commands and every menu, gadget, particle, hat and rule listener to
 * the server, prepares config.yml and credit.yml, and finally loads balances. On disable it saves
 * balances. Listeners such as ChatListener and Join reach the config through the static pl field,
 * so that field must be set before any of their handlers run.
 */
package me.dragon0617.main;

import java.io.File;
import java.io.IOException;

import me.dragon0617.clicker.GadgetMenu;
import me.dragon0617.clicker.HatMenu;
import me.dragon0617.clicker.ParticleMenu;
import me.dragon0617.clicker.SlotMachineMenu;
import me.dragon0617.commands.FancyHubEcon;
import me.dragon0617.commands.FancyHubHelp;
import me.dragon0617.gadgetgive.AlmightyEnchanter;
import me.dragon0617.gadgetgive.Cowboy;
import me.dragon0617.gadgetgive.EatherPearl;
import me.dragon0617.gadgetgive.ExplodingSheep;
import me.dragon0617.gadgetgive.ExplosiveBow;
import me.dragon0617.gadgetgive.FireworkGun;
import me.dragon0617.gadgetgive.FlameLauncher;
import me.dragon0617.gadgetgive.FortuneCookie;
import me.dragon0617.gadgetgive.FreezeRay;
import me.dragon0617.gadgetgive.FunGun;
import me.dragon0617.gadgetgive.QuakeGun;
import me.dragon0617.gadgetgive.RemoveGadget;
import me.dragon0617.gadgetgive.TNTGadget;
import me.dragon0617.gadgetgive.TeleportStick;
import me.dragon0617.gadgetgive.Tornado;
import me.dragon0617.gadgetgive.WizardWand;
import me.dragon0617.hats.Astronaut;
import me.dragon0617.hats.DiscoHat;
import me.dragon0617.hats.DreadLord;
import me.dragon0617.hats.Enderman;
import me.dragon0617.hats.Herobrine;
import me.dragon0617.hats.Notch;
import me.dragon0617.hats.RemoveHat;
import me.dragon0617.hats.Squid;
import me.dragon0617.hats.TNT;
import me.dragon0617.listeners.BlockListeners;
import me.dragon0617.listeners.ChatListener;
import me.dragon0617.listeners.DamageListeners;
import me.dragon0617.listeners.HungerListener;
import me.dragon0617.listeners.InventoryListeners;
import me.dragon0617.listeners.ItemListeners;
import me.dragon0617.listeners.Join;
import me.dragon0617.listeners.NoPermListener;
import me.dragon0617.listeners.Quit;
import me.dragon0617.listeners.Selector;
import me.dragon0617.particles.BloodAura;
import me.dragon0617.particles.BloodHelix;
import me.dragon0617.particles.CancelParticle;
import me.dragon0617.particles.EmeraldAtom;
import me.dragon0617.particles.EmeraldAura;
import me.dragon0617.particles.EmeraldRings;
import me.dragon0617.particles.FireworkSparkAura;
import me.dragon0617.particles.FlameAura;
import me.dragon0617.particles.GlyphAura;
import me.dragon0617.particles.HeartAura;
import me.dragon0617.particles.RainbowDustAura;
import me.dragon0617.particles.RainbowHelix;
import me.dragon0617.particles.RainbowNotesAura;
import me.dragon0617.particles.SnowAura;
import me.dragon0617.particles.SplashAura;
import me.dragon0617.treasure.TreasureListener;
import me.dragon0617.utils.EconomyManager;
import me.dragon0617.utils.SaveBalanceManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FancyHub extends JavaPlugin
{
  /**
   * Static handle to the running plugin; it is null until onEnable assigns it.
   */
  public static Plugin pl;
  /**
   * Points at credit.yml in the plugin data folder; this field and the config below stay null
   * until registerFile runs.
   */
  public File file;
  public FileConfiguration config;
  
  public void onEnable()
  {
    // Assigned first so that everything constructed afterwards, and every listener, can reach the
    // plugin through pl.
    pl = this;
    // Both managers are constructed before loadBalances runs at the end; SaveBalanceManager
    // receives this plugin instance.
    new EconomyManager();
    new SaveBalanceManager(this);
    registerCommands();
    registerListeners();
    registerGadgetListeners();
    registerParticles();
    registerHats();
    // Config setup comes after listener registration; the listeners shown read the config only
    // inside their handlers, not when they are constructed.
    registerConfig();
    registerFile();
    // Balances load last, once every manager, listener and file is in place.
    SaveBalanceManager.loadBalances();
  }
  
  public void onDisable()
  {
    // Counterpart to loadBalances in onEnable, run when the server stops or the plugin is
    // disabled.
    SaveBalanceManager.saveBalance();
  }
  
  private void registerCommands()
  {
    // getCommand returns null for a command missing from plugin.yml, so a missing fecon or
    // fancyhub entry would throw a NullPointerException here and stop the rest of onEnable.
    getCommand("fecon").setExecutor(new FancyHubEcon());
    getCommand("fancyhub").setExecutor(new FancyHubHelp());
  }
  
  private void registerListeners() {
    // Each handler object is registered once under this plugin; registering the same class twice
    // would make its handlers fire twice per event.
    PluginManager pm = Bukkit.getServer().getPluginManager();
    pm.registerEvents(new Selector(), this);
    pm.registerEvents(new Join(), this);
    pm.registerEvents(new SlotMachineMenu(), this);
    pm.registerEvents(new HatMenu(), this);
    pm.registerEvents(new ParticleMenu(), this);
    pm.registerEvents(new GadgetMenu(), this);
    pm.registerEvents(new ItemListeners(), this);
    pm.registerEvents(new Quit(), this);
    pm.registerEvents(new NoPermListener(), this);
    pm.registerEvents(new InventoryListeners(), this);
    pm.registerEvents(new BlockListeners(), this);
    pm.registerEvents(new ChatListener(), this);
    pm.registerEvents(new HungerListener(), this);
    pm.registerEvents(new DamageListeners(), this);
    pm.registerEvents(new TreasureListener(), this);
  }
  
  private void registerFile()
  {
    // loadConfiguration yields an empty configuration when credit.yml does not exist yet, and
    // saveFile then writes it, so the file exists after the first start.
    this.file = new File(getDataFolder(), "credit.yml");
    this.config = YamlConfiguration.loadConfiguration(this.file);
    saveFile();
  }
  
  /**
   * Public so that other code can persist changes made to config; an IOException is only printed,
   * so a failed write does not interrupt the caller.
   */
  public void saveFile()
  {
    try {
      this.config.save(this.file);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  private void registerGadgetListeners() {
    PluginManager pm = Bukkit.getServer().getPluginManager();
    // Unqualified names resolve to the gadgetgive imports; each gadget is registered once from
    // gadgetgive and once from the same-named gadgetlistener class, which is written out in full
    // to avoid the name clash.
    pm.registerEvents(new FunGun(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.FunGun(), this);
    pm.registerEvents(new QuakeGun(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.QuakeGun(), this);
    pm.registerEvents(new TNTGadget(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.TNTGadget(), this);
    pm.registerEvents(new FireworkGun(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.FireworkGun(), this);
    pm.registerEvents(new EatherPearl(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.EatherPearl(), this);
    pm.registerEvents(new ExplodingSheep(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.ExplodingSheep(), this);
    pm.registerEvents(new FreezeRay(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.FreezeRay(), this);
    pm.registerEvents(new TeleportStick(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.TeleportStick(), this);
    pm.registerEvents(new Cowboy(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.Cowboy(), this);
    pm.registerEvents(new AlmightyEnchanter(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.AlmightyEnchanter(), this);
    pm.registerEvents(new FortuneCookie(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.FortuneCookie(), this);
    pm.registerEvents(new FlameLauncher(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.FlameLauncher(), this);
    pm.registerEvents(new ExplosiveBow(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.ExplosiveBow(), this);
    pm.registerEvents(new WizardWand(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.WizardWand(), this);
    pm.registerEvents(new Tornado(), this);
    pm.registerEvents(new me.dragon0617.gadgetlistener.Tornado(), this);
    // RemoveGadget has no gadgetlistener counterpart and is registered on its own.
    pm.registerEvents(new RemoveGadget(), this);
  }

  private void registerParticles()
  {
    PluginManager pm = Bukkit.getServer().getPluginManager();
    pm.registerEvents(new FlameAura(), this);
    pm.registerEvents(new SnowAura(), this);
    pm.registerEvents(new GlyphAura(), this);
    pm.registerEvents(new FireworkSparkAura(), this);
    pm.registerEvents(new HeartAura(), this);
    pm.registerEvents(new SplashAura(), this);
    pm.registerEvents(new EmeraldAura(), this);
    pm.registerEvents(new RainbowNotesAura(), this);
    pm.registerEvents(new RainbowDustAura(), this);
    pm.registerEvents(new BloodHelix(), this);
    pm.registerEvents(new RainbowHelix(), this);
    pm.registerEvents(new EmeraldRings(), this);
    pm.registerEvents(new EmeraldAtom(), this);
    pm.registerEvents(new BloodAura(), this);
    
    // Handlers of equal priority run in registration order, so CancelParticle's handlers run after
    // those of the particle listeners above for any event they share.
    pm.registerEvents(new CancelParticle(), this);
  }
  
  private void registerHats() {
    PluginManager pm = Bukkit.getServer().getPluginManager();
    pm.registerEvents(new Astronaut(), this);
    pm.registerEvents(new TNT(), this);
    pm.registerEvents(new Herobrine(), this);
    pm.registerEvents(new Notch(), this);
    pm.registerEvents(new DreadLord(), this);
    pm.registerEvents(new Squid(), this);
    pm.registerEvents(new Enderman(), this);
    pm.registerEvents(new DiscoHat(), this);
    // Registered after the hat listeners, so its handlers run after theirs at equal priority.
    pm.registerEvents(new RemoveHat(), this);
  }
  
  private void registerConfig() {
    // copyDefaults(true) fills keys missing from the data-folder config.yml with the defaults
    // bundled in the plugin jar, and saveConfig writes the merged result back, so a fresh install
    // gets a config.yml holding every bundled default.
    getConfig().options().copyDefaults(true);
    saveConfig();
  }
}

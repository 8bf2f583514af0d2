/*
 * Builds the mod's content and hands each piece to the engine's registries. registerThings creates
 * the items, two blocks and three dimensions and keeps each in a public static field: for most,
 * the handle the registry returns, and for the three weapon items, the object it built. It then
 * registers the creature classes under their unique names. The fields stay null until
 * registerThings has run, so code that reads them needs that call first. Creatures are later made
 * from these names through World.createEntityByName, so each name must match the uniquename its
 * class sets in its constructor.
 */
package OreSpawn;

import OreSpawn.entities.BabyNope;
import OreSpawn.entities.BabySitter;
import OreSpawn.entities.BoogieBat;
import OreSpawn.entities.Boyfriend;
import OreSpawn.entities.Bro;
import OreSpawn.entities.CatBat;
import OreSpawn.entities.CrystalCow;
import OreSpawn.entities.Dargon;
import OreSpawn.entities.DargonHead;
import OreSpawn.entities.DelayedBabySitter;
import OreSpawn.entities.DelayedTeleport;
import OreSpawn.entities.DiamondBat;
import OreSpawn.entities.DingBat;
import OreSpawn.entities.DoomAnt;
import OreSpawn.entities.FatBat;
import OreSpawn.entities.Firefly;
import OreSpawn.entities.FlatBat;
import OreSpawn.entities.Girlfriend;
import OreSpawn.entities.GnatBat;
import OreSpawn.entities.Hoverboard;
import OreSpawn.entities.Hydrolisc;
import OreSpawn.entities.Hyena;
import OreSpawn.entities.IckyThing;
import OreSpawn.entities.ModelDiamondBat;
import OreSpawn.entities.ModelDingBat;
import OreSpawn.entities.ModelFatBat;
import OreSpawn.entities.ModelFirefly;
import OreSpawn.entities.ModelFlatBat;
import OreSpawn.entities.Nope;
import OreSpawn.entities.NurseBug;
import OreSpawn.entities.Opossum;
import OreSpawn.entities.RatBat;
import OreSpawn.entities.Ratt;
import OreSpawn.entities.Rattlesnake;
import OreSpawn.entities.RedAnt;
import OreSpawn.entities.RedCow;
import OreSpawn.entities.ThePrince;
import OreSpawn.entities.ThePrincess;
import OreSpawn.entities.ThrownAcid;
import OreSpawn.items.Alice;
import OreSpawn.items.Chainsaw;
import OreSpawn.items.Dawn;

import dangerzone.blocks.Block;
import dangerzone.blocks.Blocks;
import dangerzone.entities.Entities;
import dangerzone.items.Item;
import dangerzone.items.Items;
import dangerzone.world.Dimension;
import dangerzone.world.Dimensions;

/**
 * The mod's start. The host calls registerThings() once when it loads the mod; the creatures read
 * the items, blocks and dimensions registered here.
 */
public class OreSpawnMain {

	/**
	 * Handles returned by Items.registerItem through item(); the trophy fields follow the same
	 * pattern for some of the creature kinds registered below.
	 */
	public static Item acid, antqueenscent, basiliskscale, batscat, bighammer, crabmeat, crystalapple;
	public static Item eggnope, emperorscorpionscale, greengoo, hoverboard, mantisclaw, molenoidnose;
	public static Item mothscale, raygun, ultimatesword, waterdragonscale;
	public static Item trophycrystalcow, trophydiamondbat, trophydingbat, trophydoomant, trophyhydrolisc;
	public static Item trophyhyena, trophyickything, trophynope, trophynursebug, trophyopossum;
	public static Item trophyratbat, trophyrattlesnake, trophyredant, trophyredcow;
	/**
	 * Typed as their own classes so callers reach their members without a cast; each field shares
	 * its class's simple name, and Java tells them apart by context, as in Alice = new Alice(...).
	 */
	public static Alice Alice;
	public static Dawn Dawn;
	public static Chainsaw Chainsaw;

	/**
	 * StartTest requires these ids to be distinct from every other block and never 0.
	 */
	public static Block crystalgrass, crystalstone;

	/**
	 * The ant tests send players to the doom and mining dimensions by these fields' ids.
	 */
	public static Dimension doomdimension, krakenkingdimension, miningdimension;

	/**
	 * Runs in the order items, blocks, dimensions, creatures; each call registers everything
	 * again, and Host.world calls it for every new test world.
	 */
	public static void registerThings() {
		acid = item("OreSpawn:Acid", "Acid");
		antqueenscent = item("OreSpawn:Ant Queen Scent", "Ant Queen Scent");
		basiliskscale = item("OreSpawn:Basilisk Scale", "Basilisk Scale");
		batscat = item("OreSpawn:Bat Scat", "Bat Scat");
		bighammer = item("OreSpawn:Big Hammer", "Big Hammer");
		crabmeat = item("OreSpawn:Crab Meat", "Crab Meat");
		crystalapple = item("OreSpawn:Crystal Apple", "Crystal Apple");
		eggnope = item("OreSpawn:Nope Egg", "Nope Egg");
		emperorscorpionscale = item("OreSpawn:Emperor Scorpion Scale", "Emperor Scorpion Scale");
		greengoo = item("OreSpawn:Green Goo", "Green Goo");
		hoverboard = item("OreSpawn:Hoverboard", "Hoverboard");
		mantisclaw = item("OreSpawn:Mantis Claw", "Mantis Claw");
		molenoidnose = item("OreSpawn:Molenoid Nose", "Molenoid Nose");
		mothscale = item("OreSpawn:Moth Scale", "Moth Scale");
		raygun = item("OreSpawn:Ray Gun", "Ray Gun");
		ultimatesword = item("OreSpawn:Ultimate Sword", "Ultimate Sword");
		waterdragonscale = item("OreSpawn:Water Dragon Scale", "Water Dragon Scale");
		trophycrystalcow = item("OreSpawn:Crystal Cow Trophy", "Crystal Cow Trophy");
		trophydiamondbat = item("OreSpawn:Diamond Bat Trophy", "Diamond Bat Trophy");
		trophydingbat = item("OreSpawn:Ding Bat Trophy", "Ding Bat Trophy");
		trophydoomant = item("OreSpawn:Doom Ant Trophy", "Doom Ant Trophy");
		trophyhydrolisc = item("OreSpawn:Hydrolisc Trophy", "Hydrolisc Trophy");
		trophyhyena = item("OreSpawn:Hyena Trophy", "Hyena Trophy");
		trophyickything = item("OreSpawn:Icky Thing Trophy", "Icky Thing Trophy");
		trophynope = item("OreSpawn:Nope Trophy", "Nope Trophy");
		trophynursebug = item("OreSpawn:Nurse Bug Trophy", "Nurse Bug Trophy");
		trophyopossum = item("OreSpawn:Opossum Trophy", "Opossum Trophy");
		trophyratbat = item("OreSpawn:Rat Bat Trophy", "Rat Bat Trophy");
		trophyrattlesnake = item("OreSpawn:Rattlesnake Trophy", "Rattlesnake Trophy");
		trophyredant = item("OreSpawn:Red Ant Trophy", "Red Ant Trophy");
		trophyredcow = item("OreSpawn:Red Cow Trophy", "Red Cow Trophy");
		// The three subclassed items are built and registered directly, and the field holds the
		// constructed object rather than registerItem's result.
		Alice = new Alice("OreSpawn:Alice", "Alice");
		Items.registerItem(Alice);
		Dawn = new Dawn("OreSpawn:Dawn", "Dawn");
		Items.registerItem(Dawn);
		Chainsaw = new Chainsaw("OreSpawn:Chainsaw", "Chainsaw", 15, 2500);
		Items.registerItem(Chainsaw);

		// registerBlock and registerDimension return the registered object, which is kept;
		// StartTest reads blockID and dimensionID from these fields.
		crystalgrass = Blocks.registerBlock(new Block("OreSpawn:Crystal Grass"));
		crystalstone = Blocks.registerBlock(new Block("OreSpawn:Crystal Stone"));

		doomdimension = Dimensions.registerDimension(new Dimension("OreSpawn:Doom"));
		krakenkingdimension = Dimensions.registerDimension(new Dimension("OreSpawn:Kraken King"));
		miningdimension = Dimensions.registerDimension(new Dimension("OreSpawn:Mining"));

		// Each kind is registered by class and unique name, the third argument a model or null;
		// createEntityByName looks up this name, as Dargon does for its head. StartTest expects
		// exactly 34 names with the OreSpawn: prefix, each creating its own class with that
		// uniquename.
		Entities.registerEntity(BabyNope.class, "OreSpawn:BabyNope", null);
		Entities.registerEntity(BabySitter.class, "OreSpawn:BabySitter", null);
		Entities.registerEntity(BoogieBat.class, "OreSpawn:BoogieBat", null);
		Entities.registerEntity(Boyfriend.class, "OreSpawn:Boyfriend", null);
		Entities.registerEntity(Bro.class, "OreSpawn:Bro", null);
		Entities.registerEntity(CatBat.class, "OreSpawn:CatBat", null);
		Entities.registerEntity(CrystalCow.class, "OreSpawn:CrystalCow", null);
		Entities.registerEntity(Dargon.class, "OreSpawn:Dargon", null);
		Entities.registerEntity(DargonHead.class, "OreSpawn:DargonHead", null);
		Entities.registerEntity(DelayedBabySitter.class, "OreSpawn:DelayedBabySitter", null);
		Entities.registerEntity(DelayedTeleport.class, "OreSpawn:DelayedTeleport", null);
		// Five kinds get a model instance; names with spaces, such as this one, must be given
		// exactly, spaces included.
		Entities.registerEntity(DiamondBat.class, "OreSpawn:Diamond Bat", new ModelDiamondBat());
		Entities.registerEntity(DingBat.class, "OreSpawn:Ding Bat", new ModelDingBat());
		Entities.registerEntity(DoomAnt.class, "OreSpawn:DoomAnt", null);
		Entities.registerEntity(FatBat.class, "OreSpawn:FatBat", new ModelFatBat());
		Entities.registerEntity(Firefly.class, "OreSpawn:Firefly", new ModelFirefly());
		Entities.registerEntity(FlatBat.class, "OreSpawn:FlatBat", new ModelFlatBat());
		Entities.registerEntity(Girlfriend.class, "OreSpawn:Girlfriend", null);
		Entities.registerEntity(GnatBat.class, "OreSpawn:GnatBat", null);
		Entities.registerEntity(Hoverboard.class, "OreSpawn:Hoverboard", null);
		Entities.registerEntity(Hydrolisc.class, "OreSpawn:Hydrolisc", null);
		Entities.registerEntity(Hyena.class, "OreSpawn:Hyena", null);
		Entities.registerEntity(IckyThing.class, "OreSpawn:Icky Thing", null);
		Entities.registerEntity(Nope.class, "OreSpawn:Nope", null);
		Entities.registerEntity(NurseBug.class, "OreSpawn:Nurse Bug", null);
		Entities.registerEntity(Opossum.class, "OreSpawn:Opossum", null);
		Entities.registerEntity(RatBat.class, "OreSpawn:Rat Bat", null);
		Entities.registerEntity(Ratt.class, "OreSpawn:Ratt", null);
		Entities.registerEntity(Rattlesnake.class, "OreSpawn:Rattlesnake", null);
		Entities.registerEntity(RedAnt.class, "OreSpawn:RedAnt", null);
		Entities.registerEntity(RedCow.class, "OreSpawn:RedCow", null);
		Entities.registerEntity(ThePrince.class, "OreSpawn:ThePrince", null);
		Entities.registerEntity(ThePrincess.class, "OreSpawn:ThePrincess", null);
		Entities.registerEntity(ThrownAcid.class, "OreSpawn:ThrownAcid", null);
	}

	/**
	 * Shared by the plain items: builds an Item from the unique and display names and returns what
	 * registerItem returns.
	 */
	private static Item item(String un, String ud) {
		return Items.registerItem(new Item(un, ud));
	}
}

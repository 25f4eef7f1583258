// Stand-in for the game (Minecraft): an entity in a level; moves by its delta movement, falls, stops on solid blocks.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	private double x, y, z;
	public double xo, yo, zo;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	private AABB bb;
	private boolean onGround, noGravity, sprinting;
	@Nullable
	private RemovalReason removalReason;
	private CompoundTag persistentData;
	public int tickCount;
	public boolean noPhysics;
	public double fallDistance;
	private int remainingFireTicks, airSupply = getMaxAirSupply(), ticksFrozen;
	@Nullable
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		setPos(0, 0, 0);
		SynchedEntityData.Builder b = new SynchedEntityData.Builder(this);
		defineSynchedData(b);
		entityData = b.build();
	}

	// Each server start numbers entities from 1 again, so the console's ids do not depend on earlier runs.
	public static void resetIds() {
		ENTITY_COUNTER.set(0);
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}

	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public RandomSource getRandom() {
		return random;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// ----- position and movement
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	public float getEyeHeight() {
		return getBbHeight() * 0.85f;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		float w = getBbWidth() / 2f;
		bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
	}

	public void setPos(Vec3 v) {
		setPos(v.x, v.y, v.z);
	}

	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
		setYRot(yRot);
		setXRot(xRot);
	}

	public void snapTo(double x, double y, double z) {
		snapTo(x, y, z, yRot, xRot);
	}

	public void snapTo(Vec3 v) {
		snapTo(v.x, v.y, v.z);
	}

	public void teleportTo(double x, double y, double z) {
		snapTo(x, y, z);
	}

	public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
		if (level != this.level) {
			if (NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, level.dimension())).isCanceled())
				return false;
			this.level.removeEntity(this, RemovalReason.CHANGED_DIMENSION);
			this.level = level;
			snapTo(x, y, z, yRot, xRot);
			NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(this, level, false));
			level.addEntity(this);
		} else
			snapTo(x, y, z, yRot, xRot);
		return true;
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public AABB getBoundingBox() {
		return bb;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 v) {
		deltaMovement = v;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void addDeltaMovement(Vec3 v) {
		setDeltaMovement(deltaMovement.add(v));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
	}

	public void push(Vec3 v) {
		push(v.x, v.y, v.z);
	}

	public boolean onGround() {
		return onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean g) {
		noGravity = g;
	}

	protected double getDefaultGravity() {
		// Every entity falls at 0.08 in this stub, unlike the game, where the base Entity has no
		// gravity and each kind sets its own, such as 0.04 for items.
		return 0.08;
	}

	public double getGravity() {
		return isNoGravity() ? 0 : getDefaultGravity();
	}

	// Moves by the given delta, stopping on solid blocks (the first one met when falling, body level sideways).
	public void move(MoverType type, Vec3 d) {
		if (noPhysics) {
			setPos(x + d.x, y + d.y, z + d.z);
			return;
		}
		double nx = x + d.x, ny = y + d.y, nz = z + d.z;
		Vec3 m = deltaMovement;
		if (d.x != 0 || d.z != 0) {
			// Only the point at the new centre is tested, at foot and body height, not the whole
			// box against block shapes as in the game, so an entity here can overlap a solid block
			// at its edges and never steps up onto one.
			if (solidAt(nx, y + 0.01, nz) || solidAt(nx, y + Math.min(1, getBbHeight() - 0.01), nz)) {
				nx = x;
				nz = z;
				m = new Vec3(0, m.y, 0);
			}
		}
		onGround = false;
		for (int by = (int) Math.floor(y) - 1; d.y < 0 && by > Math.floor(ny); by--)
			if (solidAt(nx, by, nz)) {
				ny = by;
				break;
			}
		if (d.y < 0 && solidAt(nx, ny, nz)) {
			ny = Math.floor(ny) + 1;
			onGround = true;
			m = new Vec3(m.x, 0, m.z);
		} else if (d.y > 0 && solidAt(nx, ny + getBbHeight(), nz)) {
			ny = y;
			m = new Vec3(m.x, 0, m.z);
		} else if (d.y == 0 && solidAt(nx, ny - 0.01, nz))
			onGround = true;
		deltaMovement = m;
		if (onGround) {
			if (fallDistance > 0)
				causeFallDamage(fallDistance, 1f, damageSources().fall());
			fallDistance = 0;
		} else if (ny < y)
			fallDistance += y - ny;
		setPos(nx, ny, nz);
	}

	public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
		return false;
	}

	private boolean solidAt(double px, double py, double pz) {
		return level.getBlockState(BlockPos.containing(px, py, pz)).isSolid();
	}

	// The movement step of a simple physical entity: delta movement, gravity, drag.
	protected void applyMovement(double drag) {
		move(MoverType.SELF, deltaMovement);
		Vec3 m = deltaMovement;
		double f = onGround ? drag * 0.6 : drag;
		deltaMovement = new Vec3(m.x * f, (m.y - getGravity()) * 0.98, m.z * f);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float r) {
		yRot = r;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float r) {
		xRot = r;
	}

	public float getYHeadRot() {
		return yRot;
	}

	public void setYHeadRot(float r) {
	}

	public void setYBodyRot(float r) {
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	public double distanceTo(Entity e) {
		return Math.sqrt(distanceToSqr(e));
	}

	public double distanceToSqr(Entity e) {
		return distanceToSqr(e.x, e.y, e.z);
	}

	public double distanceToSqr(Vec3 v) {
		return distanceToSqr(v.x, v.y, v.z);
	}

	public double distanceToSqr(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	// ----- ticking
	public void tick() {
		baseTick();
	}

	public void baseTick() {
		xo = x;
		yo = y;
		zo = z;
		yRotO = yRot;
		xRotO = xRot;
		tickCount++;
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0 && !fireImmune())
				hurt(damageSources().onFire(), 1);
			remainingFireTicks--;
		}
		if (y < level.getMinY() - 64)
			onBelowWorld();
	}

	protected void onBelowWorld() {
		discard();
	}

	public void rideTick() {
		setDeltaMovement(Vec3.ZERO);
		tick();
		if (vehicle != null)
			setPos(vehicle.x, vehicle.y + vehicle.getBbHeight() * 0.75, vehicle.z);
	}

	// ----- removal
	public void remove(RemovalReason reason) {
		if (removalReason != null)
			return;
		removalReason = reason;
		stopRiding();
		new ArrayList<>(passengers).forEach(Entity::stopRiding);
		level.removeEntity(this, reason);
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void kill(ServerLevel level) {
		remove(RemovalReason.KILLED);
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	// ----- damage
	public DamageSources damageSources() {
		return level.damageSources();
	}

	public final boolean hurt(DamageSource source, float amount) {
		return level instanceof ServerLevel sl && hurtServer(sl, source, amount);
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public boolean isInvulnerable() {
		return false;
	}

	public void igniteForSeconds(float s) {
		setRemainingFireTicks(Math.max(remainingFireTicks, Mth.floor(s * 20)));
	}

	public void setRemainingFireTicks(int t) {
		remainingFireTicks = t;
	}

	public boolean fireImmune() {
		return type.fireImmune();
	}

	public int getTicksFrozen() {
		// Nothing in this stub ever changes ticksFrozen, unlike the game, where standing in powder
		// snow freezes an entity.
		return ticksFrozen;
	}

	public int getAirSupply() {
		return airSupply;
	}

	public void setAirSupply(int a) {
		airSupply = a;
	}

	public int getMaxAirSupply() {
		return 300;
	}

	public boolean isInWater() {
		// Always false in this stub, unlike the game, which checks the fluid around the entity;
		// isUnderWater likewise.
		return false;
	}

	public boolean isUnderWater() {
		return false;
	}

	// ----- flags and names
	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean s) {
		sprinting = s;
	}

	/**
	 * Ignored in this stub, unlike the game, where it sets the glowing flag.
	 */
	public void setGlowingTag(boolean b) {
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean isAttackable() {
		return true;
	}

	public Component getName() {
		return type.getDescription();
	}

	public Component getDisplayName() {
		return getName();
	}

	public String getScoreboardName() {
		return getStringUUID();
	}

	public void sendSystemMessage(Component c) {
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
	}

	public net.minecraft.sounds.SoundSource getSoundSource() {
		return net.minecraft.sounds.SoundSource.NEUTRAL;
	}

	// ----- riding
	@Nullable
	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isPassenger() {
		return getVehicle() != null;
	}

	public List<Entity> getPassengers() {
		return List.copyOf(passengers);
	}

	public boolean startRiding(Entity v) {
		// Only riding itself or the current vehicle is refused in this stub, unlike the game,
		// which also asks the vehicle to accept the rider and refuses a riding loop.
		if (v == this || v == vehicle)
			return false;
		stopRiding();
		vehicle = v;
		v.passengers.add(this);
		setPos(v.x, v.y + v.getBbHeight() * 0.75, v.z);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	// ----- interaction
	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void playerTouch(Player player) {
	}

	public <T, C> T getCapability(EntityCapability<T, C> cap, @Nullable C context) {
		return cap.getCapability(this, context);
	}

	public <T> T getCapability(EntityCapability<T, Void> cap) {
		return cap.getCapability(this, null);
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
	}

	// ----- saving (the stand-in saves players only)
	public void saveWithoutId(ValueOutput out) {
		// Position is saved as separate X, Y and Z keys and no UUID or motion is written, unlike
		// the game's Pos, Motion and Rotation lists and saved UUID; load likewise keeps the
		// entity's fresh random UUID.
		out.putDouble("X", x);
		out.putDouble("Y", y);
		out.putDouble("Z", z);
		out.putFloat("YRot", yRot);
		out.putFloat("XRot", xRot);
		out.putInt("Air", airSupply);
		out.putInt("Fire", remainingFireTicks);
		out.store("NeoForgeData", CompoundTag.CODEC, getPersistentData());
		serializeAttachments(out);
		addAdditionalSaveData(out);
	}

	public void load(ValueInput in) {
		snapTo(in.getDoubleOr("X", 0), in.getDoubleOr("Y", 0), in.getDoubleOr("Z", 0), in.getFloatOr("YRot", 0), in.getFloatOr("XRot", 0));
		airSupply = in.getIntOr("Air", getMaxAirSupply());
		remainingFireTicks = in.getIntOr("Fire", 0);
		persistentData = in.read("NeoForgeData", CompoundTag.CODEC).orElseGet(CompoundTag::new);
		deserializeAttachments(in);
		readAdditionalSaveData(in);
	}

	protected void addAdditionalSaveData(ValueOutput out) {
	}

	protected void readAdditionalSaveData(ValueInput in) {
	}

	@Override
	public String toString() {
		return BuiltInRegistries.ENTITY_TYPE.getKey(type) + " #" + id;
	}

	public enum RemovalReason {
		KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

		private final boolean destroy;

		RemovalReason(boolean destroy) {
			this.destroy = destroy;
		}

		public boolean shouldDestroy() {
			return destroy;
		}
	}
}

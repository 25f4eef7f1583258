// Stand-in for the game (NeoForge): stores attachments; saves those with a serializer and copies them to a respawned player.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder implements IAttachmentHolder {
	public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
	@Nullable
	private Map<AttachmentType<?>, Object> attachments;

	private Map<AttachmentType<?>, Object> attachments() {
		if (attachments == null)
			attachments = new IdentityHashMap<>(4);
		return attachments;
	}

	@Override
	public boolean hasData(AttachmentType<?> type) {
		return attachments != null && attachments.containsKey(type);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		T value = (T) attachments().get(type);
		if (value == null) {
			value = type.defaultValueSupplier.apply(this);
			attachments().put(type, value);
		}
		return value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T setData(AttachmentType<T> type, T data) {
		// Null is accepted and later reads as absent; the game's setData rejects null.
		return (T) attachments().put(type, data);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T removeData(AttachmentType<T> type) {
		return attachments == null ? null : (T) attachments.remove(type);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void serializeAttachments(ValueOutput output) {
		if (attachments == null || attachments.isEmpty())
			return;
		ValueOutput out = output.child(ATTACHMENTS_NBT_KEY);
		for (Map.Entry<AttachmentType<?>, Object> e : attachments.entrySet()) {
			IAttachmentSerializer serializer = e.getKey().serializer;
			ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(e.getKey());
			if (serializer != null && id != null && !serializer.write(e.getValue(), out.child(id.toString())))
				out.discard(id.toString());
		}
	}

	public void deserializeAttachments(ValueInput input) {
		input.child(ATTACHMENTS_NBT_KEY).ifPresent(in -> {
			for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES)
				if (type.serializer != null)
					in.child(String.valueOf(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type))).ifPresent(child -> attachments().put(type, type.serializer.read(this, child)));
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void copyAttachments(AttachmentHolder from, AttachmentHolder to, boolean isDeath) {
		if (from.attachments == null)
			return;
		for (Map.Entry<AttachmentType<?>, Object> e : from.attachments.entrySet()) {
			AttachmentType type = e.getKey();
			if (type.serializer == null || isDeath && !type.copyOnDeath)
				continue;
			TagValueOutput out = TagValueOutput.createWithoutContext(ProblemReporter.DISCARDING);
			if (type.serializer.write(e.getValue(), out))
				to.attachments().put(type, type.serializer.read(to, TagValueInput.create(ProblemReporter.DISCARDING, RegistryAccess.EMPTY, out.buildResult())));
		}
	}
}

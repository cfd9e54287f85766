// Stand-in for Minecraft 1.7.10 with Forge (stubs/), not the real class: only what the mod calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

/** Single player: a message sent to the server is written to bytes, read back into a new message and handled at once. */
public class SimpleNetworkWrapper
{
	public final String name;
	private final Map<Class<?>, IMessageHandler<IMessage, ?>> handlers = new HashMap<Class<?>, IMessageHandler<IMessage, ?>>();

	public SimpleNetworkWrapper(String name) { this.name = name; }

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
	{
		try { handlers.put(type, (IMessageHandler<IMessage, ?>) handler.newInstance()); }
		catch(ReflectiveOperationException e) { throw new RuntimeException(e); }
	}

	public void sendToServer(IMessage message)
	{
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		FMLCommonHandler fml = FMLCommonHandler.instance();
		Side was = fml.side;
		try
		{
			IMessage received = message.getClass().newInstance();
			received.fromBytes(buf);
			fml.side = Side.SERVER;
			// A returned reply is dropped here; FML sends a non-null reply back to the sender.
			handlers.get(message.getClass()).onMessage(received, new MessageContext());
		}
		catch(ReflectiveOperationException e) { throw new RuntimeException(e); }
		finally { fml.side = was; }
	}
}

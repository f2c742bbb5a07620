// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final BufferedImage image;
    private final Graphics2D graphics;

    /**
     * Draws into an in-memory image.
     */
    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        try (InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + texture.getNamespace() + "/" + texture.getPath())) {
            if (in == null) throw new IllegalStateException("Missing texture " + texture);
            graphics.drawImage(ImageIO.read(in).getSubimage(u, v, width, height), x, y, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * dropShadow is ignored and nothing is returned, whereas Minecraft draws the shadow and
     * returns the end x.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        graphics.setFont(font);
        int baseline = y + graphics.getFontMetrics().getAscent();
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, baseline);
    }
}

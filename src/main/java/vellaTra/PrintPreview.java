/*
 * Shows the pages of a BufferedImagePrinter, drawn for one page format, as a single wide picture
 * in a PrintPreviewFrame, with a toolbar for printing. The public constructor counts the pages and
 * passes the count to the private one, which both draws the pages and labels the toolbar with it.
 * The Print button leads to onPrint, which hands the same printer object to a printer job under
 * the page format chosen in the print dialog.
 */
package vellaTra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

/**
 * Print preview: a PrintPreviewFrame showing every page the printer gives for the page format, side
 * by side, with a Print button that opens the printer's own dialog.
 */
public class PrintPreview extends PrintPreviewFrame {

	/**
	 * Grey space drawn between the pages, in 1/72 inch.
	 */
	private static final int GAP = 18;

	private BufferedImagePrinter printer;

	public PrintPreview(BufferedImagePrinter bip, PageFormat pf, String title)
	{
		// The count is taken here because the other constructor's super call must come first, yet
		// it needs the count to draw.
		this(bip, pf, title, PrintHelperMethods.getNumberOfPagesOfPrintable(bip, pf));
	}

	private PrintPreview(BufferedImagePrinter bip, PageFormat pf, String title, int pages)
	{
		super(drawPages(bip, pf, pages), 900, 600);
		printer = bip;
		setTitle(title);

		JButton printButton = new JButton("Print...");
		printButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				onPrint();
			}
		});
		JToolBar tools = new JToolBar("Print Tools");
		tools.setFloatable(false);
		tools.add(printButton);
		tools.add(new JLabel("   " + pages + (pages == 1 ? " page" : " pages")));
		add(tools, BorderLayout.NORTH);
		validate();
	}

	/**
	 * Draws each page into a white image of the page's size and puts them in a row.
	 */
	private static BufferedImage drawPages(BufferedImagePrinter bip, PageFormat pf, int pages)
	{
		int pw = (int) Math.ceil(pf.getWidth());
		int ph = (int) Math.ceil(pf.getHeight());
		// Pages sit in a row with GAP around each: two 612 by 792 pages give 18 + 2 × 630 = 1278
		// by 828, with page 1 starting at x 648. With zero pages the width still holds one slot.
		BufferedImage all = new BufferedImage(GAP + Math.max(pages, 1) * (pw + GAP), ph + 2 * GAP, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = all.createGraphics();
		g.setColor(Color.GRAY);
		g.fillRect(0, 0, all.getWidth(), all.getHeight());
		for (int i = 0; i < pages; i++)
		{
			BufferedImage page = new BufferedImage(pw, ph, BufferedImage.TYPE_INT_RGB);
			Graphics2D pg = page.createGraphics();
			pg.setColor(Color.WHITE);
			pg.fillRect(0, 0, pw, ph);
			try
			{
				bip.print(pg, pf, i);
			}
			catch (Exception e) {}
			pg.dispose();
			g.drawImage(page, GAP + i * (pw + GAP), GAP, null);
		}
		g.dispose();
		return all;
	}

	private void onPrint()
	{
		PrinterJob pj = PrinterJob.getPrinterJob();
		HashPrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
		// The call returns false when the dialog is cancelled; otherwise the attribute set holds
		// the user's choices, and the page format is built from them.
		if (pj.printDialog(attributes))
		{
			try
			{
				printer.setPageFormat(PrintHelperMethods.getPageFormat(attributes));
				pj.setPageable(printer);
				pj.print(attributes);
			}
			catch (Exception e)
			{
				JOptionPane.showMessageDialog(this, "The schedule could not be printed.", "Print Error", JOptionPane.WARNING_MESSAGE);
			}
		}
	}
}

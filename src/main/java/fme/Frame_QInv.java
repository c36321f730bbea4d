/*
 * Investment table page: a tooltip table, whose model the QInv block replaces with its own, plus
 * buttons that add an empty row or remove the selected one directly in that model.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JScrollPane;

public class Frame_QInv extends Frame_Pagina {

	private static final long serialVersionUID = 1L;
	private JTable_Tip jTable_QInv = null;
	private JButton jButton_Adicionar = null;
	private JButton jButton_Remover = null;

	public Frame_QInv() {
		super(400);
		getJTable_QInv();
		getJButton_Adicionar();
		getJButton_Remover();
	}

	public JTable_Tip getJTable_QInv() {
		if (jTable_QInv == null) {
			jTable_QInv = new JTable_Tip();
			jTable_QInv.setFont(fmeFrame.letra);
			JScrollPane s = new JScrollPane(jTable_QInv);
			s.setBounds(new Rectangle(15, 50, 640, 300));
			jContentPane.add(s, null);
		}
		return jTable_QInv;
	}

	public JButton getJButton_Adicionar() {
		if (jButton_Adicionar == null) {
			jButton_Adicionar = campo(null, 360, new JButton("Adicionar linha"), 15, 150);
			// Both columns start as empty strings.
			jButton_Adicionar.addActionListener(e -> CBData.QInv.modelo.addRow(new Object[] { "", "" }));
		}
		return jButton_Adicionar;
	}

	public JButton getJButton_Remover() {
		if (jButton_Remover == null) {
			jButton_Remover = campo(null, 360, new JButton("Remover linha"), 175, 150);
			jButton_Remover.addActionListener(e -> {
				int i = jTable_QInv.getSelectedRow();
				// The selected row is read first, then any open cell edit is committed, so no edit
				// is left pending on a row being removed.
				if (jTable_QInv.isEditing()) jTable_QInv.getCellEditor().stopCellEditing();
				if (i >= 0) CBData.QInv.modelo.removeRow(i);
			});
		}
		return jButton_Remover;
	}
}

/*
 * Promoter page with name and sector-code text fields, which the Promotor block binds as nome and
 * sector.
 */
package fme;

import javax.swing.JTextField;

public class Frame_Promotor extends Frame_Pagina {

	private static final long serialVersionUID = 1L;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_Sector = null;

	public Frame_Promotor() {
		super(120);
		getJTextField_Nome();
		getJTextField_Sector();
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null)
			jTextField_Nome = campo("Nome", 55, new JTextField(), 180, 475);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Sector() {
		if (jTextField_Sector == null)
			jTextField_Sector = campo("Sector (código)", 80, new JTextField(), 180, 40);
		return jTextField_Sector;
	}
}

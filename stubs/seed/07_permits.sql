-- Permits: partial permits 701 and 702 of factory 1 in the seeded village (Partial_Permit_List, Full_Permit);
-- harvester 701 (active, no task yet: Search_Harvester, Hrvest_Permit) and 703 (inactive: not listed by Hrvest_Permit);
-- transporter 701 with vehicles 701 and 702 (Search_Transporter, Transport_permit) and 702 with no vehicle.
SET search_path = trueguide;

INSERT INTO permittbl (permtid, farmerid, cropid, landid, status, tonnagelimit, sid, partpermit, countryid, stateid, districtid,
  talukaid, cityid)
  VALUES (701, 701, 701, 701, 1, 40.000, 1, 1, 1, 1, 1, 1, 1), (702, 702, 702, 702, 1, 25.000, 1, 1, 1, 1, 1, 1, 1);

INSERT INTO harvestptbl (hid, sid, hname, hdate, agentid, agentnme, subagentid, subagentname, address, phoneno, countryid, stateid,
  districtid, talukid, cityid, pricepertonnage, status, harvestcode)
  VALUES (701, 1, 'Kiran Harvesters', '2024-10-01', 0, 'Kiran', 0, 'NA', 'Station Road, Gokak', '9876507010', 1, 1, 1, 1, 1, 450.00, 1, 'H701'),
  (703, 1, 'Idle Harvesters', '2024-10-01', 0, 'Idle', 0, 'NA', 'Old Road, Gokak', '9876507030', 1, 1, 1, 1, 1, 400.00, 0, 'H703');

INSERT INTO ttransportertbl (transid, sid, transname, transdate, phoneno, address, agentid, agentname, subagentid, subagentname,
  countryid, stateid, distid, taulkid, cityid, transcode)
  VALUES (701, 1, 'Ganesh Transport', '2024-10-01', '9876507011', 'Bus Stand, Gokak', 0, 'Ganesh', 0, 'NA', 1, 1, 1, 1, 1, 'T701'),
  (702, 1, 'Empty Transport', '2024-10-01', '9876507021', 'Fort Road, Gokak', 0, 'Empty', 0, 'NA', 1, 1, 1, 1, 1, 'T702');
INSERT INTO transvehicletbl (vehicleid, vehicletype, sid, transporter, vehicleno, rcbookno, mileage, catid, categoryname)
  VALUES (701, 'Tractor', 1, 701, 'KA49T7011', 'RC7011', '7', 1, 'Tractor'),
  (702, 'Tractor', 1, 701, 'KA49T7012', 'RC7012', '9', 1, 'Tractor');
